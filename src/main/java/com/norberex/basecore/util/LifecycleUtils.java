package com.norberex.basecore.util;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.AutoDispose;

/**
 * Builds stream transformers from AutoDispose's lifecycle scope provider for a given owner.
 */
public class LifecycleUtils {

  /**
   * The onDestroy event in the Lifecycle will stop the stream sequence
   *
   * @param <T> Upstream, downstream data types do not change
   */
  public static <T> AutoDisposeConverter<T> bindUntilDestroy(LifecycleOwner owner) {
    return bindUntilEvent(owner, Lifecycle.Event.ON_DESTROY);
  }

  /**
   * In the Lifecycle event will end the sequence of flows
   *
   * @param lifecycleEvent if the event of lifecycle occur will stop the sequence of flows
   * @param <T>            Upstream, downstream data types do not change
   */
  public static <T> AutoDisposeConverter<T> bindUntilEvent(LifecycleOwner owner, Lifecycle.Event lifecycleEvent) {
    // A new scope provider is created on each call, so each transformer follows only the owner
    // passed in.
    return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner, lifecycleEvent));
  }
}
