// Stand-in for citypicker's City model (renamed copy): a city as the list shows and picks it.
package app.citypicker.model;

public class CityItem {
    public final String name;

    public CityItem(String name) {
        this.name = name;
    }
}
