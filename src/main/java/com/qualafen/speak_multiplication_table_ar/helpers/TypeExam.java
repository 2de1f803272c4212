/*
 * Shows a dialog that lets the user switch the stored sound type between two values and writes the
 * pick back to the database. It reads the current value from the first row that getSoundType
 * returns and pre-checks the matching radio button. Clicking OK updates row 1 and closes the
 * dialog. Separately, it keeps a static integer that any caller can get or set.
 */
package com.qualafen.speak_multiplication_table_ar.helpers;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.Toast;

import com.qualafen.speak_multiplication_table_ar.R;

public class TypeExam {


    /**
     * These two strings are the values written to typeSoundCol. The first radio button maps to
     * "new" and the second to "old".
     */
    public static final String mAustralian = "old";
    public static final String mUsa = "new";

    public static int getTypeExam() {
        return typeExam;
    }

    public static void setTypeExam(int typeExam) {
        TypeExam.typeExam = typeExam;
    }

     /**
      * A static field, so it is shared by all callers. It is 0 until setTypeExam runs.
      */
     static int  typeExam;

    public static void dialogChooseSound (Context context){
        DataBase DB = new DataBase(context);
        // Needs the row from insert_data to exist, because get(0) on an empty list throws.
        String storedSound = DB.getSoundType().get(0);

        if (storedSound == null){
            Log.e("Sound Type", "can not get Data");
        }else {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            View view = LayoutInflater.from(context).inflate(R.layout.custom_choose_sound_dialog, null);
            builder.setView(view);
            final AlertDialog alertDialog = builder.create();
            // Touching outside does not close the dialog, so it is normally closed through OK.
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            RadioButton usaButton = view.findViewById(R.id.custom_choose_1);
            RadioButton australianButton = view.findViewById(R.id.custom_choose_2);
            Button okButton = view.findViewById(R.id.custom_choose_Ok);
            alertDialog.show();

            // If the stored value is neither string, no button starts checked.
            if (storedSound.equals(TypeExam.mUsa)){
                usaButton.setChecked(true);
            }
            else if (storedSound.equals(TypeExam.mAustralian)){
                australianButton.setChecked(true);
            }
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // If neither button is checked, the dialog closes without writing anything.
                    if (usaButton.isChecked()) {

                            // Updates soundid 1, the same fixed id that insert_data uses.
                            DB.update_data("1", TypeExam.mUsa);
                            Toast.makeText(context, context.getString(R.string.neww), Toast.LENGTH_SHORT).show();
                            Toast.makeText(context, context.getString(R.string.neww), Toast.LENGTH_SHORT).show();

                    } else if (australianButton.isChecked()) {

                            DB.update_data("1", TypeExam.mAustralian);
                            Toast.makeText(context, context.getString(R.string.oldd), Toast.LENGTH_SHORT).show();
                            Toast.makeText(context, context.getString(R.string.oldd), Toast.LENGTH_SHORT).show();

                    }
                    alertDialog.dismiss();

                }
            });

        }
    }

}
