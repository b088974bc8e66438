/*
 * Binds MainActivity's seven buttons and thirteen string resources. Six buttons get debounced
 * click listeners that call the matching clic method, and btn_logo gets a long-click listener that
 * returns clicConfigurar's result. Each button is kept in a field so unbind can remove its
 * listener later; unbind also drops the activity reference and may run only once.
 */
package com.example.lapita.myapplication;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View view2131230761;

  private View view2131230766;

  private View view2131230765;

  private View view2131230763;

  private View view2131230767;

  private View view2131230762;

  private View view2131230764;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The window's decor view is used as the root, so the activity's layout must already be set,
    // or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once, naming the method, if the layout has no btn_a; each button
    // below is looked up the same way.
    view = Utils.findRequiredView(source, R.id.btn_a, "method 'clicPerifoneo'");
    view2131230761 = view;
    // Debouncing means that a quick double tap on any of these buttons places one call or sends
    // one SMS, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicPerifoneo();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_p, "method 'clicSirena'");
    view2131230766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicSirena();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_m, "method 'clicMensaje'");
    view2131230765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicMensaje();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_f, "method 'clicFuego'");
    view2131230763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicFuego();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_x, "method 'clicDesactivar'");
    view2131230767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicDesactivar();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_e, "method 'clicAmbulancia'");
    view2131230762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicAmbulancia();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logo, "method 'clicConfigurar'");
    view2131230764 = view;
    // The returned value decides whether the long press is consumed; clicConfigurar returns true.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.clicConfigurar(p0);
      }
    });

    // The strings are read once, from the source view's context resources, and the activity keeps
    // its own copies in its fields.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.msg_apagar = res.getString(R.string.msg_apagar);
    target.msg_prender = res.getString(R.string.msg_prender);
    target.msg_panico = res.getString(R.string.msg_panico);
    target.msg_silencio = res.getString(R.string.msg_silencio);
    target.msg_cambio = res.getString(R.string.msg_cambio);
    target.msg_pregunta = res.getString(R.string.msg_pregunta);
    target.msg_red = res.getString(R.string.msg_red);
    target.msg_ambulancia = res.getString(R.string.msg_ambulancia);
    target.msg_desactivar = res.getString(R.string.msg_desactivar);
    target.msg_fuego = res.getString(R.string.msg_fuego);
    target.msg_mensaje = res.getString(R.string.msg_mensaje);
    target.msg_perifoneo = res.getString(R.string.msg_perifoneo);
    target.msg_sirena = res.getString(R.string.msg_sirena);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Calling unbind twice throws, because the first call cleared the activity reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing each listener cuts the link from a button back to the activity; the activity's
    // string fields are left as they are.
    view2131230761.setOnClickListener(null);
    view2131230761 = null;
    view2131230766.setOnClickListener(null);
    view2131230766 = null;
    view2131230765.setOnClickListener(null);
    view2131230765 = null;
    view2131230763.setOnClickListener(null);
    view2131230763 = null;
    view2131230767.setOnClickListener(null);
    view2131230767 = null;
    view2131230762.setOnClickListener(null);
    view2131230762 = null;
    view2131230764.setOnLongClickListener(null);
    view2131230764 = null;
  }
}
