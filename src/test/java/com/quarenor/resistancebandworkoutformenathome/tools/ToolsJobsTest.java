/*
 * Drives each tool from MainActivity's tools tab and checks its result. openTools and clickTool
 * start the app anew for each tool; startNext and startController build whatever screen the last
 * tap started from the consumed intent; and idle, layout and the tap helpers run posted work,
 * create pager pages and list rows, and send raw touches for lists that read touch events instead
 * of clicks. Results are checked in the views, in the application's SharedPreferences, in the
 * intent extras and in the text-to-speech shadow. Without an @Config here, the SDK comes from
 * Robolectric's own configuration.
 */
package com.quarenor.resistancebandworkoutformenathome.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.quarenor.resistancebandworkoutformenathome.MainActivity;
import com.quarenor.resistancebandworkoutformenathome.R;
import com.quarenor.resistancebandworkoutformenathome.Tools.Calculadora.Mujer.BajarActivity;
import com.quarenor.resistancebandworkoutformenathome.Tools.ComCorporal.ComCorporalActivity;
import com.quarenor.resistancebandworkoutformenathome.Tools.ComCorporal.ResultadosActivity;
import com.quarenor.resistancebandworkoutformenathome.Tools.Dietas.DetailDietasActivities;
import com.quarenor.resistancebandworkoutformenathome.Tools.MyRutina.MyRutinaActivity;
import com.quarenor.resistancebandworkoutformenathome.Tools.Sups.A.SubA;
import com.quarenor.resistancebandworkoutformenathome.Tools.Timer.TimerInterval.IntervalTimerRun;
import com.quarenor.resistancebandworkoutformenathome.Tools.Timer.TimerInterval.IntervalTimerSetup;
import com.quarenor.resistancebandworkoutformenathome.Tools.Tips.DetailActivityTip;
import com.quarenor.resistancebandworkoutformenathome.Tools.Tips.TipsActivity;
import com.uniquestudio.library.CircleCheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Calendar;

import app.tools.ToolHostActivity;
import app.tools.ToolsFragment;

/**
 * One test a tool, each started from MainActivity's tools tab (app.tools.ToolsFragment).
 */
@RunWith(RobolectricTestRunner.class)
public class ToolsJobsTest {

    /**
     * The application context; the screens built by Robolectric in the same test use it too, so
     * its SharedPreferences hold what they write.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    // ---- the tools screen and helpers ----

    /** Starts the app, taps the fourth bottom tab and returns the tools screen it shows. */
    private View openTools() {
        // A new MainActivity on every call, so a second clickTool in the same test goes through a
        // fresh app screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the fragment work posted during setup before the tabs are looked up.
        idle();
        ViewGroup tabs = main.findViewById(R.id.bottomNavigation);
        // Child 3 of the bottom navigation is the fourth tab; the idle that follows commits the
        // fragment it shows.
        tabs.getChildAt(3).performClick();
        idle();
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.content_main);
        assertTrue(shown instanceof ToolsFragment);
        // requireView throws if the fragment has no view yet, which fails the test at this point.
        return shown.requireView();
    }

    /** Clicks a tool button and returns the screen it starts, built and shown. */
    private Activity clickTool(int buttonId) {
        View tools = openTools();
        tools.findViewById(buttonId).performClick();
        // The tools view's context is the MainActivity that hosts the fragment, and that is the
        // activity whose started intent is read.
        return startNext((Activity) tools.getContext());
    }

    /** Builds and shows the activity the given one started last. */
    private static Activity startNext(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // A tap that starts nothing fails here instead of failing later with a null intent.
        assertNotNull("nothing was started", next);
        return startIntent(next);
    }

    private static Activity startIntent(Intent intent) {
        return startController(intent).get();
    }

    /**
     * Returns the controller rather than the activity, so the notebook tests can pause and resume
     * a day screen.
     */
    private static ActivityController<? extends Activity> startController(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            // Runs what the screen posted during setup, such as adapter loads and fragment
            // commits.
            idle();
            return controller;
        } catch (ClassNotFoundException e) {
            // Turns the checked exception into a test failure, so the helpers need no throws
            // clause.
            throw new AssertionError(e);
        }
    }

    private static void idle() {
        // Runs every main-looper task that is due without moving the clock, unlike idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the window out so that pagers and lists create their pages and rows. */
    private static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // An exact 1080 by 1920 pass over the whole window, which is what makes ViewPager2 pages
        // and RecyclerView rows exist.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        idle();
    }

    /** A finger tap in the middle of a list row, as the lists' touch listeners read it. */
    private static void tap(RecyclerView list, View row) {
        // a second tap within the double-tap time would be read as a double tap
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // The row's left and top are relative to the list, so the centre is given in the list's
        // own coordinates, which dispatchTouchEvent expects.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event is 50 ms after the down event at the same point, which reads as a short tap
        // and not as a long press or a scroll.
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** A finger tap in the middle of a view. */
    private static void tap(View view) {
        // The coordinates are local to the view itself, since the events are sent straight to it;
        // this variant does not wait a second first.
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    // ---- 1. calorie and macro calculator ----

    @Test
    public void calculatorWomenLoseGivesMifflinStJeorMinus300() {
        // The calculator opens the host screen, whose first pager page holds the lose-weight
        // button for the Mujer variant of BajarActivity.
        Activity host = clickTool(R.id.tool_calculator);
        assertEquals(ToolHostActivity.class, host.getClass());
        // The pager creates its first page only after layout, so ButtonBajar cannot be found
        // before this call.
        layout(host);
        host.findViewById(R.id.ButtonBajar).performClick();
        Activity lose = startNext(host);
        assertEquals(BajarActivity.class, lose.getClass());

        lose.findViewById(R.id.buttonCal).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.peso)).setText("80");
        ((EditText) form.findViewById(R.id.altura)).setText("180");
        ((EditText) form.findViewById(R.id.edad)).setText("30");
        // R.id.a is the first activity level, which the worked number below treats as sedentary,
        // x1.2.
        form.findViewById(R.id.a).performClick();
        form.findViewById(R.id.validar).performClick();
        idle();

        // women: 10*80 + 6.25*180 - 5*30 - 161 = 1614; sedentary x1.2 = 1936.8; minus 300
        assertEquals("1636", text(lose.getWindow().getDecorView(), R.id.resultado));
        // kept for the next visit
        Activity again = Robolectric.buildActivity(BajarActivity.class).setup().get();
        // A second, separate BajarActivity shows the same number, so the result is stored and read
        // back when the screen is created.
        assertEquals("1636", text(again.getWindow().getDecorView(), R.id.resultado));
    }

    @Test
    public void calculatorMenLoseWithNoActivityLevelKeepsTheDialogAndSavesNothing() {
        Activity host = clickTool(R.id.tool_calculator);
        layout(host);
        ((androidx.viewpager2.widget.ViewPager2) host.findViewById(R.id.pager)).setCurrentItem(1, false);
        layout(host);
        ((AppCompatActivity) host).getSupportFragmentManager().findFragmentByTag("f1").requireView()
                .findViewById(R.id.ButtonBajar).performClick();
        Activity lose = startNext(host);
        // The men's button of page 1 starts the BajarActivity of the Hombre package.
        assertEquals(com.quarenor.resistancebandworkoutformenathome.Tools.Calculadora.Hombre.BajarActivity.class, lose.getClass());

        lose.findViewById(R.id.buttonCal).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.peso)).setText("80");
        ((EditText) form.findViewById(R.id.altura)).setText("180");
        ((EditText) form.findViewById(R.id.edad)).setText("30");
        form.findViewById(R.id.validar).performClick();
        idle();

        // no level checked: the dialog stays with an error on the first level, and nothing is stored
        assertTrue(form.isShowing());
        // The error is set on the first level choice and its text is the "complete" string.
        assertEquals(context.getString(R.string.complete), ((TextView) form.findViewById(R.id.a)).getError().toString());
        // "00" means that the result field was never written.
        assertEquals("00", text(lose.getWindow().getDecorView(), R.id.resultado));
        // No key in "pesoBajar" confirms that the failed validation stored nothing.
        assertFalse(context.getSharedPreferences("pesoBajar", Context.MODE_PRIVATE).contains("pesoBajar"));
    }

    // ---- 2. body composition ----

    @Test
    public void bodyCompositionSixSkinfoldsGiveBodyFat() {
        Activity form = clickTool(R.id.tool_body);
        assertEquals(ComCorporalActivity.class, form.getClass());
        View root = form.getWindow().getDecorView();
        type(root, R.id.a, "80");
        type(root, R.id.b, "180");
        type(root, R.id.c, "80");
        int[] folds = {R.id.d, R.id.e, R.id.f, R.id.g, R.id.h, R.id.i};
        for (int k = 0; k < folds.length; k++) {
            // k from 0 to 5 gives 10, 12, 14, 16, 18 and 20, whose sum is 90.
            type(root, folds[k], String.valueOf(10 + 2 * k)); // 10..20, sum 90
        }
        root.findViewById(R.id.validar).performClick();

        // validar starts the results screen, which is built from that intent.
        Activity results = startNext(form);
        assertEquals(ResultadosActivity.class, results.getClass());
        View res = results.getWindow().getDecorView();
        // 3.64 + 0.097 * 90 = 12.37 % fat; 80 kg * 12.37 % = 9.896 kg fat mass
        assertEquals(12.37, Double.parseDouble(text(res, R.id.textView_b)), 1e-9);
        assertEquals(9.896, Double.parseDouble(text(res, R.id.textView_c)), 1e-9);
        // Lean mass is the rest of the weight: 80 - 9.896 = 70.104; the 1e-9 tolerance means that
        // the shown text must already be rounded to these digits.
        assertEquals(70.104, Double.parseDouble(text(res, R.id.textView_d)), 1e-9);
    }

    // ---- 3. diets ----

    @Test
    public void dietOpensWeekAndKeepsMealChecks() {
        Activity host = clickTool(R.id.tool_diets);
        // Layout makes the tools list bind its rows; the list is looked up after it and laid out
        // once more before its first child is read.
        layout(host);
        RecyclerView list = host.findViewById(R.id.recicladort);
        layout(host);
        // Child 0 is the first visible row, which is the first diet.
        list.getChildAt(0).performClick();
        Activity week = startNext(host);
        assertEquals(DetailDietasActivities.class, week.getClass());
        layout(week);
        // the header shows the diet's length, not its calories
        assertEquals("7 Days", text(week.getWindow().getDecorView(), R.id.t_tiempo));

        // day 1 page: meal 1 opens day 1's first meal, its check mark is kept per diet, day and meal
        View day1 = week.getWindow().getDecorView();
        // Button1 on the first pager page opens a dialog with the first meal of day 1.
        day1.findViewById(R.id.Button1).performClick();
        Dialog meal = ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.Dieta1_dia1_c1), ((TextView) meal.findViewById(R.id.dia1)).getText().toString());
        ((CircleCheckBox) day1.findViewById(R.id.circle_check_box_01)).setChecked(true);
        // The check is written at once when the box changes, under a key built from the diet, the
        // day and the meal numbers.
        assertTrue(context.getSharedPreferences("DIETAS", Context.MODE_PRIVATE).getBoolean("Dieta1Dia1C1", false));
    }

    @Test
    public void dietDayTwoPageShowsDayTwoMeals() {
        Activity host = clickTool(R.id.tool_diets);
        layout(host);
        ((RecyclerView) host.findViewById(R.id.recicladort)).getChildAt(0).performClick();
        AppCompatActivity week = (AppCompatActivity) startNext(host);
        androidx.viewpager2.widget.ViewPager2 pager = week.findViewById(R.id.pager);
        // Page 1 of the week pager is day 2; its fragment exists only after the layout that
        // follows.
        pager.setCurrentItem(1, false);
        layout(week);

        View day2 = week.getSupportFragmentManager().findFragmentByTag("f1").requireView();
        day2.findViewById(R.id.Button1).performClick();
        Dialog meal = ShadowDialog.getLatestDialog();
        // The same Button1 on the second page shows day 2's first meal, so every page is bound to
        // its own day.
        assertEquals(context.getString(R.string.Dieta1_dia2_c1), ((TextView) meal.findViewById(R.id.dia1)).getText().toString());
    }

    // ---- 4. supplements ----

    @Test
    public void supplementRowOpensItsPageWithTwoTabs() {
        Activity host = clickTool(R.id.tool_supplements);
        layout(host);
        RecyclerView list = host.findViewById(R.id.reciclador);
        // The supplements list uses an ordinary click on its rows, unlike the notebook lists.
        list.getChildAt(0).performClick();
        Activity page = startNext(host);
        assertEquals(SubA.class, page.getClass());
        androidx.viewpager.widget.ViewPager pager = page.findViewById(R.id.pager);
        // The supplement page has a ViewPager with exactly two tabs, the first titled with the
        // "quees" string.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(context.getString(R.string.quees), pager.getAdapter().getPageTitle(0));
    }

    // ---- 5. interval timer ----

    @Test
    public void intervalTimerStartsWithTheRestBeforeTheFirstBlock() {
        Activity setup = clickTool(R.id.tool_timer);
        assertEquals(IntervalTimerSetup.class, setup.getClass());
        View root = setup.getWindow().getDecorView();
        type(root, R.id.edit_work, "20");
        type(root, R.id.edit_break, "10");
        type(root, R.id.edit_rest, "45");
        type(root, R.id.edit_intv, "3");
        type(root, R.id.edit_block, "2");
        // Work 20, break 10, rest 45, intervals 3 and blocks 2 are typed before start, which
        // passes them on in the intent.
        root.findViewById(R.id.btn_start).performClick();

        Intent run = shadowOf(setup).getNextStartedActivity();
        assertEquals(IntervalTimerRun.class.getName(), run.getComponent().getClassName());
        // The rest time travels as an int extra under the app's package-prefixed key.
        assertEquals(45, run.getIntExtra("com.quarenor.resistancebandworkoutformenathome.M_REST", 0));
        // Only onCreate runs, so the screen is checked in the state it is created in, before it is
        // started.
        Activity timer = Robolectric.buildActivity(IntervalTimerRun.class, run).create().get();
        idle();
        View screen = timer.getWindow().getDecorView();
        assertEquals("45", text(screen, R.id.nSecondsRest));
        // Before the first block the screen shows the 45-second rest and the 2 blocks entered.
        assertEquals("2", text(screen, R.id.nBlocksRest));
    }

    // ---- 6. tips ----

    @Test
    public void tipIsReadAloud() {
        Activity tips = clickTool(R.id.tool_tips);
        assertEquals(TipsActivity.class, tips.getClass());
        layout(tips);
        RecyclerView list = tips.findViewById(R.id.reciclador);
        list.getChildAt(0).performClick();
        Activity detail = startNext(tips);
        assertEquals(DetailActivityTip.class, detail.getClass());

        // The detail screen created the latest text-to-speech engine, so that engine's shadow is
        // the one that records its speech.
        ShadowTextToSpeech shadowTts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        ShadowTextToSpeech.addLanguageAvailability(java.util.Locale.getDefault());
        // Robolectric does not call onInit by itself, so the test reports a successful start,
        // after making the default locale available, before tapping speak.
        shadowTts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        detail.findViewById(R.id.bspeak).performClick();
        // The first tip's article text is spoken in full.
        assertEquals(context.getString(R.string.articulo01texto), shadowTts.getLastSpokenText());
    }

    // ---- 7. body measurements ----

    @Test
    public void measurementsAreSavedAndShownAgain() {
        Activity host = clickTool(R.id.tool_measures);
        layout(host);
        View root = host.getWindow().getDecorView();
        type(root, R.id.peso, "82");
        type(root, R.id.cuello, "40");
        // guardar saves weight 82 and neck 40 from the measures screen.
        root.findViewById(R.id.guardar).performClick();

        // The tool is opened again through a new MainActivity and a new screen, so the values can
        // only come from storage.
        Activity again = clickTool(R.id.tool_measures);
        layout(again);
        View root2 = again.getWindow().getDecorView();
        assertEquals("82", text(root2, R.id.peso));
        assertEquals("40", text(root2, R.id.cuello));
    }

    // ---- 8. training notebook ----

    @Test
    public void notebookRowsAreAddedEditedAndDeletedOnEachDay() {
        // AsyncTask work runs synchronously on the calling thread, so the notebook's database
        // writes and reads finish before the next line.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Activity week = clickTool(R.id.tool_notebook);
        assertEquals(MyRutinaActivity.class, week.getClass());
        int[] days = {R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5, R.id.button6, R.id.button7};
        for (int dayButton : days) {
            week.findViewById(dayButton).performClick();
            // The day screen is kept as a controller so that it can be paused while a child screen
            // covers it and resumed when that child is closed, as on a device.
            ActivityController<? extends Activity> dayScreen = startController(shadowOf(week).getNextStartedActivity());
            Activity day = dayScreen.get();
            for (String name : new String[] {"Curl", "Row"}) {
                day.findViewById(R.id.btn_add).performClick();
                Activity add = startNext(day);
                dayScreen.pause();
                // The add form is laid out so that the date field has a size and the centre tap
                // lands inside it.
                layout(add);
                View form = add.getWindow().getDecorView();
                type(form, R.id.edit_name, name);
                type(form, R.id.edit_address, "3");
                type(form, R.id.edit_gender, "12");
                // the date comes from the picker the field opens, at the screen's calendar date
                tap(form.findViewById(R.id.edit_date_birth));
                assertTrue("no date picker", ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
                DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
                // The picker opens on the current year, so it starts from today's calendar date.
                assertEquals(Calendar.getInstance().get(Calendar.YEAR), shadowOf(picker).getYear());
                // Months count from zero in the date picker, so month 2 shows as 03 in the field
                // below.
                picker.updateDate(2024, 2, 5);
                picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
                idle();
                assertEquals("05/03/2024", text(form, R.id.edit_date_birth));
                form.findViewById(R.id.btn_save).performClick();
                idle();
                // Resuming the day screen is what makes it show the new row, which the count below
                // depends on.
                dayScreen.resume();
                idle();
            }
            // back on the day's list, both rows show; a tap on a row opens its detail screen,
            // which edits it and deletes it
            layout(day);
            RecyclerView rows = day.findViewById(R.id.recycler);
            // Two adds on this day give exactly two rows, so rows from earlier days do not appear
            // in this day's list.
            assertEquals(2, rows.getAdapter().getItemCount());

            // The row list reacts to raw touches, so a tap is sent instead of performClick.
            tap(rows, rows.getChildAt(0));
            Activity detail = startNext(day);
            dayScreen.pause();
            View d = detail.getWindow().getDecorView();
            // The update button makes the detail fields editable before the new reps are typed.
            d.findViewById(R.id.btn_detail_update).performClick();
            type(d, R.id.edit_detail_gender, "15");
            d.findViewById(R.id.btn_detail_save).performClick();
            dayScreen.resume();
            idle();
            layout(day);
            // The rows reference stays valid because pausing and resuming keep the same activity
            // instance; the row now shows the edited 15.
            assertEquals("15", text(rows.getChildAt(0), R.id.reps));

            tap(rows, rows.getChildAt(0));
            detail = startNext(day);
            dayScreen.pause();
            detail.findViewById(R.id.btn_detail_delete).performClick();
            // Delete asks first, and only btn_modal_ok in the confirmation dialog removes the row.
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_modal_ok).performClick();
            dayScreen.resume();
            idle();
            layout(day);
            assertEquals(1, rows.getAdapter().getItemCount());
            // Both the adapter and the shown children drop to one, so the deleted row's view is
            // removed as well.
            assertEquals(1, rows.getChildCount());
        }
    }

    @Test
    public void notebookRowsSharingANameEachOpenTheirOwnEntry() {
        // Same synchronous AsyncTask setup as the test above, so each save is done before the list
        // is read.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Activity week = clickTool(R.id.tool_notebook);
        int[] days = {R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5, R.id.button6, R.id.button7};
        for (int dayButton : days) {
            week.findViewById(dayButton).performClick();
            ActivityController<? extends Activity> dayScreen = startController(shadowOf(week).getNextStartedActivity());
            Activity day = dayScreen.get();
            for (String reps : new String[] {"10", "20"}) {
                day.findViewById(R.id.btn_add).performClick();
                Activity add = startNext(day);
                dayScreen.pause();
                View form = add.getWindow().getDecorView();
                type(form, R.id.edit_name, "Curl");
                type(form, R.id.edit_address, reps);
                type(form, R.id.edit_gender, reps);
                // The date is typed directly here, since this test is about rows with the same
                // name and not about the picker.
                type(form, R.id.edit_date_birth, "05/03/2024");
                form.findViewById(R.id.btn_save).performClick();
                idle();
                dayScreen.resume();
                idle();
            }
            // each row's detail shows that row, so a save there writes its own values back
            layout(day);
            RecyclerView rows = day.findViewById(R.id.recycler);
            for (int k = 0; k < 2; k++) {
                tap(rows, rows.getChildAt(k));
                Activity detail = startNext(day);
                // Each row's detail shows that row's own reps, 10 or 20, so two rows named Curl
                // never open the same stored entry.
                assertEquals(text(rows.getChildAt(k), R.id.reps), text(detail.getWindow().getDecorView(), R.id.edit_detail_gender));
            }
        }
    }
}
