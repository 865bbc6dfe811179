// Stand-in for an XUI linkage-layout internal (renamed library internal linkage.ScrollOffsetSource).
package linkage;

public interface ScrollOffsetSource {
    int getScrollOffsetX();

    int getScrollOffsetY();
}
