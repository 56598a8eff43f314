/*
 * Prints a sample string, colour, dimension, drawable, layout, style and XML resource under
 * Robolectric and asserts nothing, so its output shows what each lookup returns. Most values come
 * straight from the application context. The style is read by applying it to a fresh theme, and
 * the XML by walking a pull parser.
 */
package com.belrenor.sdk;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

/**
 * An example caller of the SDK's resources, run by Robolectric as the Android host:
 * mvn -B test -Dtest=ResourcesExample
 */
@RunWith(RobolectricTestRunner.class)
public class ResourcesExample {

    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Resources resources = context.getResources();
        System.out.println("string   sdm_btn_install: " + context.getString(R.string.sdm_btn_install));
        // The %08x format gives eight hex digits with alpha first, and a negative int prints as
        // its unsigned bit pattern, so 0xff000000 shows as ff000000.
        System.out.printf("color    sdm_confirm_dialog_0244e5: #%08x%n", context.getColor(R.color.sdm_confirm_dialog_0244e5));
        System.out.println("dimen    sdm_myoffer_splash_cta_height: "
                + resources.getDimensionPixelSize(R.dimen.sdm_myoffer_splash_cta_height) + "px");
        // This cast throws ClassCastException if the resource inflates to anything other than a
        // ColorDrawable.
        ColorDrawable logo = (ColorDrawable) context.getDrawable(R.drawable.sdm_myoffer_ad_logo);
        System.out.printf("drawable sdm_myoffer_ad_logo: %s #%08x%n", logo.getClass().getSimpleName(), logo.getColor());
        System.out.println("layout   sdm_myoffer_full_screen: "
                + LayoutInflater.from(context).inflate(R.layout.sdm_myoffer_full_screen, null).getClass().getName());

        Resources.Theme theme = resources.newTheme();
        theme.applyStyle(R.style.sdm_myoffer_single_line_nofontpadding, true);
        TypedArray style = theme.obtainStyledAttributes(new int[] {android.R.attr.includeFontPadding});
        // The default of true is what prints when the applied style leaves includeFontPadding
        // unset.
        System.out.println("style    sdm_myoffer_single_line_nofontpadding: includeFontPadding=" + style.getBoolean(0, true));
        style.recycle();

        XmlResourceParser paths = resources.getXml(R.xml.sdm_file_paths);
        // Skips events until the first start tag at depth two or more, which is the first element
        // inside the root, so the file must hold such an element because the loop ends only on
        // reaching one.
        while (paths.next() != XmlPullParser.START_TAG || paths.getDepth() < 2) {
        }
        System.out.println("xml      sdm_file_paths: <" + paths.getName() + " name=\"" + paths.getAttributeValue(null, "name")
                + "\" path=\"" + paths.getAttributeValue(null, "path") + "\">");
    }
}
