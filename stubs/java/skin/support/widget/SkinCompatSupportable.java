package skin.support.widget;

/*
 * Stand-in for the skin-support library (not served): a view that re-reads its skinned
 * attributes when the skin changes.
 */
public interface SkinCompatSupportable {
    void applySkin();
}
