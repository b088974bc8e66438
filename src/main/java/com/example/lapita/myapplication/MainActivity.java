/*
 * Main screen: six buttons each show a status toast and then contact the saved number, one by
 * placing a phone call and five by sending an SMS whose text is a stored command string. The
 * number and the six strings are read from "MyPrefs" in initView, with single-letter defaults for
 * blank commands, and kept in fields that the click handlers use. Permissions for SMS and calls
 * are requested at start, and a failed send or call shows msg_red. A long press on the logo asks
 * for confirmation before opening ConfiguracionActivity.
 */
package com.example.lapita.myapplication;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.SmsManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.OnClick;
import butterknife.OnLongClick;

public class MainActivity extends BaseActivity {

    public static final String MyPREFERENCES = "MyPrefs";

    SharedPreferences sharedpreferences;


    /**
     * Set by initSharedPreferences; it is "" when no number has been saved.
     */
    String phoneNo=null;
    String isCALL=null;
    String isSMS = null;

    Dialog customDialog = null;

    Intent aaa=null;

    Context context=null;

    /**
     * Command texts loaded and defaulted in initSharedPreferences; the handlers use these held
     * copies, not fresh reads.
     */
    private String desactivar ;
    private String ambulancia ;
    private String fuego ;
    private String mensaje ;
    private String perifoneo ;
    private String sirena ;


    @BindString(R.string.msg_apagar)
    String msg_apagar;

    @BindString(R.string.msg_prender)
    String msg_prender;

    @BindString(R.string.msg_panico)
    String msg_panico;

    @BindString(R.string.msg_silencio)
    String msg_silencio;

    @BindString(R.string.msg_cambio)
    String msg_cambio;

    @BindString(R.string.msg_pregunta)
    String msg_pregunta;

    @BindString(R.string.msg_red)
    String msg_red;

    @BindString(R.string.msg_ambulancia)
    String msg_ambulancia;

    @BindString(R.string.msg_desactivar)
    String msg_desactivar;

    @BindString(R.string.msg_fuego)
    String msg_fuego;

    @BindString(R.string.msg_mensaje)
    String msg_mensaje;

    @BindString(R.string.msg_perifoneo)
    String msg_perifoneo;

    @BindString(R.string.msg_sirena)
    String msg_sirena;




    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {

        super.initView();


        initSharedPreferences();

        // SEND_SMS is requested only when missing, together with CALL_PHONE, as a second request
        // made while one is pending is refused. Otherwise CALL_PHONE is requested on its own, on
        // every start, whatever its state.
        verificarpermiso();

    }


    public void initSharedPreferences(){
        sharedpreferences = getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);


        // The keys here must match those written by ConfiguracionActivity and DeepConfigActivity;
        // a missing key returns "".
        phoneNo = sharedpreferences.getString("numero", "");

        ambulancia = sharedpreferences.getString("etAmbulancia", "");
        desactivar = sharedpreferences.getString("etDesactivar", "");
        fuego = sharedpreferences.getString("etFuego", "");
        mensaje = sharedpreferences.getString("etMensaje", "");
        perifoneo = sharedpreferences.getString("etPerifoneo", "");
        sirena = sharedpreferences.getString("etSirena", "");


        // TextUtils.isEmpty catches both a missing key and a blank saved value, so no command
        // stays empty; for example, an etFuego saved as "" leaves fuego as "F".
        if (TextUtils.isEmpty(ambulancia))
            ambulancia = "E";



        if (TextUtils.isEmpty(desactivar))
            desactivar = "X";



        if (TextUtils.isEmpty(fuego))
            fuego = "F";



        if (TextUtils.isEmpty(mensaje))
            mensaje = "M";



        if (TextUtils.isEmpty(perifoneo))
            perifoneo = "A";



        if (TextUtils.isEmpty(sirena))
            sirena = "P";
    }


    @OnClick(R.id.btn_a)
    public void clicPerifoneo() {

        showEstado(msg_perifoneo);
        // This button places a call instead of sending an SMS; the toast above is shown whether or
        // not the call then starts.
        makeCall(phoneNo);


    }

    @OnClick(R.id.btn_p)
    public void clicSirena() {

        showEstado(msg_sirena);
        // Each SMS button passes the saved number and its own command; see makeSms for what
        // happens when sending fails.
        makeSms(phoneNo,sirena);

    }

    @OnClick(R.id.btn_m)
    public void clicMensaje() {
        showEstado(msg_mensaje);
        makeSms(phoneNo,mensaje);
    }

    @OnClick(R.id.btn_f)
    public void clicFuego() {
        showEstado(msg_fuego);
        makeSms(phoneNo,fuego);
    }

    @OnClick(R.id.btn_x)
    public void clicDesactivar() {
        showEstado(msg_desactivar);
        makeSms(phoneNo,desactivar);
    }

    @OnClick(R.id.btn_e)
    public void clicAmbulancia() {
        showEstado(msg_ambulancia);
        makeSms(phoneNo,ambulancia);
    }

    @OnLongClick(R.id.btn_logo)
    public boolean clicConfigurar(View v) {

        // Returning true consumes the long press, so btn_logo's normal click does not also fire.
        mostrar(v);

        Log.d("tagxd","estooy aqui");
       return true;

    }

    public void mostrar(View view){

        // custom dialog
        customDialog = new Dialog(this, R.style.Theme_Dialog_Translucent);
        // Back and outside taps leave the dialog open; only aceptar and cancelar close it.
        customDialog.setCancelable(false);


        customDialog.setContentView(R.layout.dialog);

        // These lookups depend on setContentView having already run on the dialog.
        TextView titulo = customDialog.findViewById(R.id.titulo);
        titulo.setText(msg_cambio);

        TextView contenido = customDialog.findViewById(R.id.contenido);
        contenido.setText(msg_pregunta);

        customDialog.findViewById(R.id.aceptar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog.dismiss();
                // finish removes this screen, so Back from ConfiguracionActivity does not return
                // here.
                irHacia(ConfiguracionActivity.class);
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

    private static final String TAG = "Phone call";

    /**
     * Request codes 1 and 111 must differ so onRequestPermissionsResult can tell the two requests
     * apart.
     */
    private static final int MAKE_CALL_PERMISSION_REQUEST_CODE = 1;

    public void makeCall(String number) {
        try {
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            // With no saved number the URI is just "tel:".
            callIntent.setData(Uri.parse("tel:" + number));
            // Before Android 6.0 permissions are granted at install, so the call starts at once;
            // from 6.0 on it starts only if CALL_PHONE is granted, and otherwise the method
            // returns with no message.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                        == PackageManager.PERMISSION_GRANTED) {
                    startActivity(callIntent);

                }
            } else {
                startActivity(callIntent);
            }

        } catch (ActivityNotFoundException e) {
            // Reached when no app can handle ACTION_CALL.
            Toast.makeText(getApplicationContext(), msg_red, Toast.LENGTH_LONG).show();

        }
    }


    final int SEND_SMS_PERMISSION_REQUEST_CODE = 111;

    public void verificarpermiso() {
        if (!checkPermission(Manifest.permission.SEND_SMS)) {

            ActivityCompat.requestPermissions(MainActivity.this, new String[]{Manifest.permission.SEND_SMS, Manifest.permission.CALL_PHONE}, SEND_SMS_PERMISSION_REQUEST_CODE);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE},
                    MAKE_CALL_PERMISSION_REQUEST_CODE);
        }
    }

    private boolean checkPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // grantResults[0] is the first permission requested: CALL_PHONE for code 1 and SEND_SMS
        // for code 111. The length check covers an interrupted request, which reports empty
        // arrays. The outcome is not stored, and makeCall checks CALL_PHONE again each time it
        // runs.
        switch (requestCode) {
            case MAKE_CALL_PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){

                }

                break;



            case SEND_SMS_PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){

                }

                break;
        }
    }


    private boolean checkPermissionCall(String permission) {
        int result = ContextCompat.checkSelfPermission(this, permission);

        if (result == PackageManager.PERMISSION_GRANTED){

            return true;

        } else {

            return false;

        }
    }


    /**
     * The mensaje parameter hides the field of the same name, so the text sent is always the
     * argument.
     */
    public void makeSms(String number, String mensaje){
        try {
            SmsManager smsManager = SmsManager.getDefault();
            // No sent or delivery intents are passed, so the app is not told whether the message
            // went out; an empty number or text raises IllegalArgumentException and a missing
            // SEND_SMS grant raises SecurityException, and both land in the catch below.
            smsManager.sendTextMessage(number, null, mensaje, null, null);

        } catch (Exception e) {
            // For example, with no number saved, phoneNo is "", the send throws, and the user sees
            // msg_red instead of the app crashing.
            Toast.makeText(getApplicationContext(), msg_red,
                    Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }

    }


    public void showEstado(String estado){

        Toast toast = Toast.makeText(getApplicationContext(), estado, Toast.LENGTH_LONG);
        // The toast's default view, when it has one, is used to centre its text. The null checks
        // cover a toast without a view (targets of SDK 30 and up) and a view without
        // android.R.id.message.
        TextView v = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        if( v != null) v.setGravity(Gravity.CENTER);
        toast.show();
    }

}
