/*
 * Edits six command texts stored in the shared "MyPrefs" preferences under the keys etAmbulancia,
 * etDesactivar, etFuego, etMensaje, etPerifoneo and etSirena. initView loads each value into its
 * field, and clicGuardar writes all six back in one commit and opens MainActivity. MainActivity
 * reads the same keys, so renaming one here breaks that link.
 */
package com.example.lapita.myapplication;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

public class DeepConfigActivity extends BaseActivity {

    public static final String MyPREFERENCES = "MyPrefs" ;

    @BindView(R.id.etAmbulancia)
    EditText etAmbulancia;

    @BindView(R.id.etDesactivar)
    EditText etDesactivar;

    @BindView(R.id.etFuego)
    EditText etFuego;

    @BindView(R.id.etMensaje)
    EditText etMensaje;

    @BindView(R.id.etPerifoneo)
    EditText etPerifoneo;

    @BindView(R.id.etSirena)
    EditText etSirena;

    SharedPreferences sharedpreferences;

    @OnClick(R.id.btnGuardar)
    public void clicGuardar() {
        // Aqui guardas los datos, utilizando Shared preferences.

        String ambulancia = etAmbulancia.getText().toString();
        String desactivar = etDesactivar.getText().toString();
        String fuego = etFuego.getText().toString();
        String mensaje = etMensaje.getText().toString();
        String perifoneo = etPerifoneo.getText().toString();
        String sirena = etSirena.getText().toString();



        // One editor and a single commit store all six values together; an empty field is saved as
        // "", which MainActivity then replaces with its default letter.
        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();


        editor.putString("etAmbulancia", ambulancia);
        editor.putString("etDesactivar", desactivar);
        editor.putString("etFuego", fuego);
        editor.putString("etMensaje", mensaje);
        editor.putString("etPerifoneo", perifoneo);
        editor.putString("etSirena", sirena);
        editor.commit();

        irHacia(MainActivity.class);
        // Closing this screen means Back from MainActivity does not come back here.
        finish();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_deep_config;
    }

    @Override
    public void initView() {

        super.initView();
        initSharedPreferences();
    }

    public void initSharedPreferences(){
        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);


        // A missing key gives "", so on first use all six fields show empty.
        etAmbulancia.setText(sharedpreferences.getString("etAmbulancia", ""));
        etDesactivar.setText(sharedpreferences.getString("etDesactivar", ""));
        etFuego.setText(sharedpreferences.getString("etFuego", ""));
        etMensaje.setText(sharedpreferences.getString("etMensaje", ""));
        etPerifoneo.setText(sharedpreferences.getString("etPerifoneo", ""));
        etSirena.setText(sharedpreferences.getString("etSirena", ""));
    }
}
