// Stand-in for the Umeng feedback SDK's contact screen (ContactActivity): a small screen, built in
// code, where the user enters contact info and saves it on the device with the time of the save.
package com.umeng.fb;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ContactActivity extends Activity implements View.OnClickListener {
    EditText contactInput;

    static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("umeng_feedback_contact", Context.MODE_PRIVATE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("联系方式");
        root.addView(title);
        contactInput = new EditText(this);
        contactInput.setHint("QQ、电话或邮箱");
        contactInput.setText(prefs(this).getString("contact", ""));
        root.addView(contactInput);
        Button save = new Button(this);
        save.setText("保存");
        save.setOnClickListener(this);
        root.addView(save);
        setContentView(root);
    }

    @Override
    public void onClick(View v) {
        String contact = contactInput.getText().toString().trim();
        if (contact.length() == 0) {
            return;
        }
        prefs(this).edit().putString("contact", contact)
                .putLong("contact_update_at", System.currentTimeMillis()).commit();
        finish();
    }
}
