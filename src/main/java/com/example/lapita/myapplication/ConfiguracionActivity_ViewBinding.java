/*
 * Connects ConfiguracionActivity to its layout: it finds the number field and the two buttons,
 * routes their click and long press to clicGuardar and clicLogo, and copies two strings from
 * resources into the activity. unbind undoes these links and may run only once.
 */
package com.example.lapita.myapplication;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ConfiguracionActivity_ViewBinding implements Unbinder {
  private ConfiguracionActivity target;

  private View view2131230759;

  private View view2131230760;

  @UiThread
  public ConfiguracionActivity_ViewBinding(ConfiguracionActivity target) {
    // Views are searched under the window's decor view, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfiguracionActivity_ViewBinding(final ConfiguracionActivity target, View source) {
    this.target = target;

    View view;
    target.etNumero = Utils.findRequiredViewAsType(source, R.id.etNumero, "field 'etNumero'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnGuardar, "method 'clicGuardar'");
    view2131230759 = view;
    // The listener is debounced, so a quick double tap runs clicGuardar once and the number is
    // saved once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicGuardar();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogo, "method 'clicLogo'");
    view2131230760 = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.clicLogo(p0);
      }
    });

    // The strings are read once, from the source view's context, and the activity keeps its own
    // copies.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.msg_cambio2 = res.getString(R.string.msg_cambio2);
    target.msg_pregunta2 = res.getString(R.string.msg_pregunta2);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfiguracionActivity target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNumero = null;

    // Removing the listeners stops the buttons from reaching the activity after unbind.
    view2131230759.setOnClickListener(null);
    view2131230759 = null;
    view2131230760.setOnLongClickListener(null);
    view2131230760 = null;
  }
}
