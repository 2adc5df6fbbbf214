// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which Maven Central does not serve.
// Written from this app's calls only: the calorie screens' pie chart of three macro shares.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

/** A pie chart: one slice per entry, sized by its share of the sum, with an optional hole. */
public class PieChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private PieData data;
    private boolean drawHole = true;
    private boolean drawCenterText = true;
    private boolean usePercentValues;
    private float entryLabelTextSize = 13f;
    private int entryLabelColor = Color.WHITE;
    private CharSequence centerText = "";
    private float centerTextSize = 12f;
    private int holeColor = Color.WHITE;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public boolean isUsePercentValuesEnabled() {
        return usePercentValues;
    }

    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    public void setCenterTextSize(float size) {
        centerTextSize = size;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    /** The stand-in draws the final state at once: the animation is only a redraw. */
    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.getDataSet() == null) {
            return;
        }
        List<PieEntry> entries = data.getDataSet().getEntries();
        List<Integer> colors = data.getDataSet().getColors();
        float total = 0f;
        for (PieEntry entry : entries) {
            total += entry.getValue();
        }
        if (total <= 0f) {
            return;
        }
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        oval.set(left, top, left + size, top + size);
        paint.setStyle(Paint.Style.FILL);
        float start = -90f;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = 360f * entries.get(i).getValue() / total;
            paint.setColor(colors.isEmpty() ? Color.GRAY : colors.get(i % colors.size()));
            canvas.drawArc(oval, start, sweep, true, paint);
            start += sweep;
        }
        if (drawHole) {
            paint.setColor(holeColor);
            canvas.drawCircle(oval.centerX(), oval.centerY(), size / 4f, paint);
        }
        if (data.isDrawValuesEnabled()) {
            paint.setColor(data.getValueTextColor());
            paint.setTextSize(data.getValueTextSize() * getResources().getDisplayMetrics().scaledDensity);
            paint.setTypeface(data.getValueTypeface());
            paint.setTextAlign(Paint.Align.CENTER);
            start = -90f;
            for (PieEntry entry : entries) {
                float sweep = 360f * entry.getValue() / total;
                double mid = Math.toRadians(start + sweep / 2f);
                float value = usePercentValues ? 100f * entry.getValue() / total : entry.getValue();
                String text = data.getValueFormatter() != null
                        ? data.getValueFormatter().getPieLabel(value, entry) : String.valueOf(value);
                canvas.drawText(text, oval.centerX() + (float) Math.cos(mid) * size * 0.375f,
                        oval.centerY() + (float) Math.sin(mid) * size * 0.375f, paint);
                start += sweep;
            }
        }
        if (drawCenterText && centerText.length() > 0) {
            // The center text takes the entry label colour here; MPAndroidChart gives center text
            // its own colour.
            paint.setColor(entryLabelColor);
            paint.setTextSize(centerTextSize * getResources().getDisplayMetrics().scaledDensity);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(centerText.toString(), oval.centerX(), oval.centerY(), paint);
        }
    }
}
