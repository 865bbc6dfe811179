// Stand-in for an XUI widget internal (renamed library internal widget.WidgetCallback).
package widget;

public interface WidgetCallback {
    int getKind();
}
