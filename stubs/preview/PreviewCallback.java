// Stand-in for an XUI preview internal (renamed library internal preview.PreviewCallback).
package preview;

public interface PreviewCallback {
    void dismissPreview();
}
