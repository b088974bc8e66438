/*
 * Lets the user edit one phone number, kept under the key "numero" in the private "MyPrefs"
 * preferences that MainActivity also reads. initView fills the field from storage, and clicGuardar
 * writes the field back and moves on to MainActivity. A long press on the logo opens a
 * confirmation dialog whose accept button leads to DeepConfigActivity, so the deeper settings are
 * reached only through this screen.
 */
package com.example.lapita.myapplication;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

public class ConfiguracionActivity extends BaseActivity {

    /**
     * The file name must match the one used by DeepConfigActivity and MainActivity, or values
     * saved here will not be found there.
     */
    public static final String MyPREFERENCES = "MyPrefs" ;

    @BindView(R.id.etNumero)
    EditText etNumero;

    @BindString(R.string.msg_cambio2)
    String msg_cambio2;

    @BindString(R.string.msg_pregunta2)
    String msg_pregunta2;

    SharedPreferences sharedpreferences;
    Dialog customDialog = null;

    int estado=0;


    @OnClick(R.id.btnGuardar)
    public void clicGuardar() {
        // Aqui guardas los datos, utilizando Shared preferences.
        estado=1;
        String phoneNo = etNumero.getText().toString();


        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString("numero", phoneNo);
        // commit writes synchronously, so the number is stored before this screen closes; the text
        // is saved as typed, and an empty field stores "".
        editor.commit();

        irHacia(MainActivity.class);
        // finish closes this screen, so Back from the next one does not return here.
        finish();
    }

    @OnLongClick(R.id.btnLogo)
    public boolean clicLogo(View view) {

        mostrar(view);
        // Returning true marks the long press as handled, so no ordinary click follows it.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_configuracion;
    }

    @Override
    public void initView() {

        super.initView();

        initSharedPreferences();
    }


    public void mostrar(View view){

        // custom dialog
        customDialog = new Dialog(this,R.style.Theme_Dialog_Translucent);
        // Back and taps outside do not close the dialog; only aceptar or cancelar do.
        customDialog.setCancelable(false);


        customDialog.setContentView(R.layout.dialog);

        // These lookups work only because setContentView has already run on the dialog.
        TextView titulo = customDialog.findViewById(R.id.titulo) ;
        titulo.setText(msg_cambio2);

        TextView contenido = customDialog.findViewById(R.id.contenido) ;
        contenido.setText(msg_pregunta2);

        customDialog.findViewById(R.id.aceptar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog.dismiss();
                irHacia(DeepConfigActivity.class);
                finish();
            }
        });

        customDialog.findViewById(R.id.cancelar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog.dismiss();
            }
        });
        //show dialog
        customDialog.show();
    }

    public void initSharedPreferences(){
        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // With nothing saved yet the field shows empty.
        etNumero.setText(sharedpreferences.getString("numero", ""));
    }


}
