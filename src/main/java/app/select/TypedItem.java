package app.select;

// Item with a numeric type id, a type name and text fields.
public final class TypedItem {
    /**
     * Only url, typeId, type and title are fixed at construction; subtitle and summary stay
     * mutable.
     */
    public final String url;
    public final int typeId;
    public String subtitle;
    public String summary;
    public final String type;
    public final String title;



    /**
     * @param typeId   Unique ID for the type.
     * @param name     Name of the type.
     * @param cat      Category string.
     * @param url      URL or identifier string.
     */
    public TypedItem(int typeId, String name, String cat, String url) {
        this.typeId = typeId;
        // The name argument is stored as type and cat as title.
        this.type = name;
        this.title = cat;
        this.url = url;
        // Summary starts empty rather than null; subtitle is left null.
        this.summary = "";
    }

    public String getType() {
        return type;
    }

    
}
