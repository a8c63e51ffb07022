/*
 * Exercises template rendering and expression evaluation under Robolectric. The first test stores
 * one value in each placeholder source: global params, user props, shared preferences, cell view
 * data and cell view params. It then renders one template that reads all of them and checks the
 * joined result. The second test feeds arithmetic chains straight to ExpressionEvaluator. The
 * third sets a format rule in a view's tag and checks which values TemplateBinder reshapes with
 * it.
 */
package com.weltaria.common.action;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.weltaria.common.R;
import com.weltaria.common.UserApp;
import com.weltaria.common.act.AboutAct;
import com.weltaria.common.utils.IntentParamUtils;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Template placeholders and $[[...]] expressions. */
@RunWith(RobolectricTestRunner.class)
public class TemplateTest {

    @Test
    public void placeholdersComeFromEachSourceAndExpressionsAreEvaluatedLast() {
        // AboutAct supplies the app_name string and the tv_app_name view that the RESSTR and VIEW
        // placeholders read.
        AboutAct a = Robolectric.buildActivity(AboutAct.class).setup().get();
        UserApp app = UserApp.curApp();
        app.setGParamValue("city", "杭州");
        app.getUserProps().put("REALNAME", "张三");
        app.setSharePrefParamValue("unit", "km");
        CellView cv = new CellView();
        cv.data.put("NAME", "北京");
        cv.data.put("COUNT", "4");
        cv.paramMap = new HashMap();
        cv.paramMap.put("PARAM_X", "7");

        // Placeholders are replaced before the $[[...]] parts are evaluated. COUNT becomes 4, so
        // 4*3+1 gives 13, and 4>3 picks the first if_else branch. MAIN[NONE] has no key and
        // renders as empty text, which leaves the trailing "|" bare.
        String out = TemplateBinder.renderTemplateFully(a,
                "${MAIN[NAME]}|${PARAM[PARAM_X]}|${USER[REALNAME]}|${GPARAM[city]}|${SHAREPREF[unit]}|${RESSTR[app_name]}"
                        + "|${VIEW[tv_app_name]}|${DATE}|$[[${MAIN[COUNT]}*3+1]]|$[[if_else(${MAIN[COUNT]}>3,多,少)]]|${MAIN[NONE]}",
                cv, null, false);
        assertEquals("北京|7|张三|杭州|km|指南针|指南针  v1.0  正式版|" + IntentParamUtils.getCurDate() + "|13|多|", out);
    }

    @Test
    public void chainsGoLeftToRightAndAMinusAfterAnOperatorIsASign() {
        // Each chain is evaluated left to right: 12/2/3 is (12/2)/3 = 2, not 12/(2/3) = 18.
        // Likewise 8-2-1 is 5, not 7.
        assertEquals("2", ExpressionEvaluator.evaluateExpression("12/2/3"));
        assertEquals("5", ExpressionEvaluator.evaluateExpression("8-2-1"));
        assertEquals("-6", ExpressionEvaluator.evaluateExpression("2*-3"));
        assertEquals("-3", ExpressionEvaluator.evaluateExpression("6/-2"));
        // The second minus directly follows an operator, so it signs the 3: 5-(-3) = 8.
        assertEquals("8", ExpressionEvaluator.evaluateExpression("5--3"));
    }

    @Test
    public void viewFormatsApplyOnlyToValuesTheyFit() {
        AboutAct a = Robolectric.buildActivity(AboutAct.class).setup().get();
        TextView v = a.findViewById(R.id.tv_email);
        // The tag holds "key=pattern". With the unpadded M and d, 2026-01-05 prints its month and
        // day as 1 and 5.
        v.setTag("date_format=yyyy年M月d日");
        assertEquals("2026年1月5日", TemplateBinder.formatValueForView("2026-01-05", v));
        // A value that does not parse as a date comes back unchanged.
        assertEquals("不是日期", TemplateBinder.formatValueForView("不是日期", v));
        v.setTag("number_format=%.2f");
        // %.2f rounds 3.14159 to two decimals.
        assertEquals("3.14", TemplateBinder.formatValueForView("3.14159", v));
    }
}
