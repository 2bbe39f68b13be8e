/*
 * Layout inflater factory that creates views through a skin-aware inflater. It keeps weak
 * references to each created view that supports skinning, so applySkinToViews can restyle them
 * later without keeping them alive. Both onCreateView overloads go through createView, which first
 * lets each registered wrapper replace the context, and then they record any skinnable result.
 */
package skin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import skin.support.annotation.NonNull;

import skin.support.SkinCompatManager;
import skin.support.app.SkinCompatViewInflater;
import skin.support.app.SkinWrapper;
import skin.support.widget.SkinCompatSupportable;

public class SkinLayoutInflater implements LayoutInflater.Factory2 {

    public final Context context;
    /**
     * Copy-on-write, so adding entries during iteration does not disturb a running iterator;
     * cleared references are skipped, not removed.
     */
    public List<WeakReference<SkinCompatSupportable>> skinObservers = new CopyOnWriteArrayList<>();
    public SkinCompatViewInflater delegate;

    public SkinLayoutInflater(Context context) {
        this.context = context;
    }

    /**
     * Create the associated SkinLayoutInflater object for the given Context.
     *
     * @param context the Context the SkinLayoutInflater will be associated with
     */
    public static SkinLayoutInflater create(Context context) {
        return new SkinLayoutInflater(context);
    }


    /**
     * Apply the skin to all known views
     */
    public void applySkinToViews() {
        if (skinObservers != null && !skinObservers.isEmpty()) {
            for (final Iterator<WeakReference<SkinCompatSupportable>> it = skinObservers.iterator(); it.hasNext(); ) {
                final WeakReference<SkinCompatSupportable> reference = it.next();
                if (reference != null && reference.get() != null) {
                    reference.get().applySkin();
                }
            }
        }
    }

    public View createView(View parent, final String name,
                           @NonNull Context context, @NonNull AttributeSet attrs) {

        // Created lazily on the first inflation and then reused for every later view.
        if (delegate == null) {
            delegate = new SkinCompatViewInflater();
        }

        List<SkinWrapper> hooks = SkinCompatManager.getInstance().getWrappers();

        for (SkinWrapper skinViewHook : hooks) {
            // Each wrapper receives the factory's own context, not the one passed in, and the last
            // non-null result wins. With two wrappers returning A and then null, A is used; if all
            // return null, the passed context is kept.
            Context themeContext = skinViewHook.wrapContext(this.context, parent, attrs);
            if (themeContext != null) {
                context = themeContext;
            }
        }

        return delegate.createView(parent, name, context, attrs);
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {

        final View view = createView(parent, name, context, attrs);

        if (view == null) {
            return null;
        }

        if (view instanceof SkinCompatSupportable) {
            skinObservers.add(new WeakReference<>((SkinCompatSupportable) view));
        }

        return view;
    }

    /**
     * Overload without a parent, handled as createView with a null parent.
     */
    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {

        final View view = createView(null, name, context, attrs);

        if (view == null) {
            return null;
        }

        if (view instanceof SkinCompatSupportable) {
            skinObservers.add(new WeakReference<>((SkinCompatSupportable) view));
        }

        return view;
    }

}
