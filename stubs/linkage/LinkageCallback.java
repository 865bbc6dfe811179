// Stand-in for an XUI linkage-layout internal (renamed library internal linkage.LinkageCallback).
package linkage;

public interface LinkageCallback {
    int getViewHeight();
}
