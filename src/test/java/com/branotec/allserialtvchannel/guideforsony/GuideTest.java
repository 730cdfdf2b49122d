/*
 * Drives the guide flow under Robolectric: the language screen's Hindi and English buttons each
 * open the title list, whose seven rows must show that language's strings in order, and tapping a
 * row leads through Getdata_Activity to a description screen. Each step passes the Intent returned
 * by tap to open, so every screen is built from the intent the screen before it started. Quiz mode
 * is set off before each test.
 */
package com.branotec.allserialtvchannel.guideforsony;

import static com.branotec.allserialtvchannel.guideforsony.AppHost.launch;
import static com.branotec.allserialtvchannel.guideforsony.AppHost.open;
import static com.branotec.allserialtvchannel.guideforsony.AppHost.tap;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class GuideTest {
    /**
     * Entry i is the expected title of row i, so both arrays must keep length 7 and adapter order.
     */
    private static final int[] ENGLISH = {R.string.str_1, R.string.str_2, R.string.str_3, R.string.str_4, R.string.str_5, R.string.str_6, R.string.str_7};
    private static final int[] HINDI = {R.string.str_1_, R.string.str_2_, R.string.str_3_, R.string.str_4_, R.string.str_5_, R.string.str_6_, R.string.str_7_};

    @Before
    public void setUp() throws Exception {
        AppHost.start("check_qureka_mode", "off");
    }

    /**
     * Checks that the list has exactly seven items and that row i shows set[i], resolved through
     * the screen's own resources, then returns the list so the caller can tap a row.
     */
    private static RecyclerView assertLists(Activity titles, int[] set) {
        RecyclerView list = titles.findViewById(R.id.rv_title);
        assertEquals(7, list.getAdapter().getItemCount());
        for (int i = 0; i < 7; i++) {
            TextView title = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.custm_title);
            assertEquals(titles.getString(set[i]), title.getText().toString());
        }
        return list;
    }

    @Test
    public void aLanguageListsItsTitlesAndATitleOpensItsDescription() throws Exception {
        Activity language = launch(Language_Activity.class);
        assertLists(open(tap(language, R.id.btn_hindi)), HINDI);
        Activity titles = open(tap(language, R.id.btn_english));
        RecyclerView list = assertLists(titles, ENGLISH);

        // Row 2 is the third title, which is why the description below must show str_3 and desc_3.
        Intent toData = tap(titles, list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.linear));
        assertEquals(Getdata_Activity.class.getName(), toData.getComponent().getClassName());
        // The description screen is reached only through Getdata_Activity's save button, which
        // passes the chosen title on.
        Activity description = open(tap(open(toData), R.id.save));
        assertEquals(titles.getString(R.string.str_3), ((TextView) description.findViewById(R.id.title_desc)).getText().toString());
        assertEquals(titles.getString(R.string.desc_3), ((TextView) description.findViewById(R.id.desc_tv)).getText().toString());
    }

    @Test
    public void withoutTheLanguageExtraTheHindiSetIsListed() {
        // The intent carries no language extra, and with none the title screen lists the Hindi
        // set.
        assertLists(launch(TitleLang_Activity.class, new Intent(RuntimeEnvironment.getApplication(), TitleLang_Activity.class)), HINDI);
    }
}
