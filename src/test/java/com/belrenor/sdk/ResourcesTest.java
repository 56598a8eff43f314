/*
 * Checks under Robolectric that the SDK's generated R constants resolve to the expected resources.
 * Most tests check one value of each kind, and one checks the attributes that two styles set on a
 * theme. Two tests use reflection over R to check every field's type and entry name, and every
 * colour whose name ends in a hex value.
 */
package com.belrenor.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import java.lang.reflect.Field;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources resources = context.getResources();

    @Test
    public void stringHoldsItsText() {
        assertEquals("Cancel", context.getString(R.string.sdm_btn_cancel));
    }

    @Test
    public void colourHoldsItsValue() {
        assertEquals(0x40000000, context.getColor(R.color.sdm_color_40000000));
    }

    @Test
    public void dimensionHoldsItsValueInPixels() {
        float density = resources.getDisplayMetrics().density;
        // Expects 44 scaled by the display density, so at density 2 the result must be 88 px, and
        // the 0.01 delta absorbs float rounding.
        assertEquals(44 * density, resources.getDimension(R.dimen.sdm_confirm_dialog_btn_height), 0.01f);
    }

    @Test
    public void drawableIsTheBlankPlaceholder() {
        ColorDrawable drawable = (ColorDrawable) context.getDrawable(R.drawable.sdm_core_icon_close);
        // A colour of 0 means every channel, alpha included, is zero.
        assertEquals(0, drawable.getColor());
    }

    @Test
    public void idHasItsName() {
        assertEquals("com.belrenor.sdk:id/view_main", resources.getResourceName(R.id.view_main));
    }

    @Test
    public void layoutInflatesToItsRootView() {
        assertTrue(LayoutInflater.from(context).inflate(R.layout.sdm_confirm, null) instanceof FrameLayout);
    }

    @Test
    public void styleSetsItsAttributesOnATheme() {
        int[] attrs = {android.R.attr.singleLine, android.R.attr.includeFontPadding};
        Resources.Theme singleLine = resources.newTheme();
        singleLine.applyStyle(R.style.sdm_myoffer_single_line, true);
        TypedArray values = singleLine.obtainStyledAttributes(attrs);
        assertTrue(values.getBoolean(0, false));
        // With a default of true, this check passes whether the style leaves includeFontPadding
        // unset or sets it true.
        assertTrue(values.getBoolean(1, true));
        values.recycle();

        Resources.Theme noFontPadding = resources.newTheme();
        noFontPadding.applyStyle(R.style.sdm_myoffer_single_line_nofontpadding, true);
        values = noFontPadding.obtainStyledAttributes(attrs);
        assertTrue(values.getBoolean(0, false));
        // The same default of true means only an explicit false in this style lets the assertion
        // pass.
        assertFalse(values.getBoolean(1, true));
        values.recycle();
    }

    @Test
    public void filePathsParseAsPaths() throws Exception {
        XmlResourceParser parser = resources.getXml(R.xml.sdm_file_paths);
        // Stops at the first start tag, which is the root element.
        while (parser.next() != XmlPullParser.START_TAG) {
        }
        assertEquals("paths", parser.getName());
    }

    @Test
    public void everyFieldOfRResolvesToItsTypeAndName() throws Exception {
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                // Each R field is static, so getInt reads it with a null receiver.
                int id = field.getInt(null);
                String where = type.getSimpleName() + "." + field.getName();
                // The nested class name must equal the resource type, so R.string.sdm_btn_cancel
                // must resolve to type string and entry sdm_btn_cancel.
                assertEquals(where, type.getSimpleName(), resources.getResourceTypeName(id));
                assertEquals(where, field.getName(), resources.getResourceEntryName(id));
            }
        }
    }

    @Test
    public void everyColourNamedForAHexValueHoldsIt() throws Exception {
        // Matches an underscore and then exactly eight or six lowercase hex digits at the end of
        // the name, and fields whose names end any other way are skipped.
        Pattern hex = Pattern.compile("_([0-9a-f]{8}|[0-9a-f]{6})$");
        for (Field field : R.color.class.getFields()) {
            Matcher name = hex.matcher(field.getName());
            if (name.find()) {
                // The digits are parsed as a long because eight of them can exceed
                // Integer.MAX_VALUE. Six-digit names get an ff alpha added, so 123456 becomes
                // 0xff123456, and the int cast keeps the low 32 bits.
                long value = Long.parseLong(name.group(1), 16) | (name.group(1).length() == 6 ? 0xff000000L : 0);
                assertEquals(field.getName(), (int) value, context.getColor(field.getInt(null)));
            }
        }
    }
}
