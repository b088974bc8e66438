/*
 * Binds DeepConfigActivity's six text fields and its save button inside the given root view,
 * sending debounced clicks to clicGuardar. unbind clears the fields and the listener, and throws
 * if it is called a second time.
 */
package com.example.lapita.myapplication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DeepConfigActivity_ViewBinding implements Unbinder {
  private DeepConfigActivity target;

  private View view2131230759;

  @UiThread
  public DeepConfigActivity_ViewBinding(DeepConfigActivity target) {
    // Views are searched under the window's decor view, so the activity's content must already be
    // in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeepConfigActivity_ViewBinding(final DeepConfigActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the layout lacks the id or the view is not an EditText, instead
    // of leaving the field null.
    target.etAmbulancia = Utils.findRequiredViewAsType(source, R.id.etAmbulancia, "field 'etAmbulancia'", EditText.class);
    target.etDesactivar = Utils.findRequiredViewAsType(source, R.id.etDesactivar, "field 'etDesactivar'", EditText.class);
    target.etFuego = Utils.findRequiredViewAsType(source, R.id.etFuego, "field 'etFuego'", EditText.class);
    target.etMensaje = Utils.findRequiredViewAsType(source, R.id.etMensaje, "field 'etMensaje'", EditText.class);
    target.etPerifoneo = Utils.findRequiredViewAsType(source, R.id.etPerifoneo, "field 'etPerifoneo'", EditText.class);
    target.etSirena = Utils.findRequiredViewAsType(source, R.id.etSirena, "field 'etSirena'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnGuardar, "method 'clicGuardar'");
    view2131230759 = view;
    // Debouncing means a quick double tap runs clicGuardar once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicGuardar();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeepConfigActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the layout's views.
    target.etAmbulancia = null;
    target.etDesactivar = null;
    target.etFuego = null;
    target.etMensaje = null;
    target.etPerifoneo = null;
    target.etSirena = null;

    view2131230759.setOnClickListener(null);
    view2131230759 = null;
  }
}
