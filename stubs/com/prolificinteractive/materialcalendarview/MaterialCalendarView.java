// Stand-in for Material Calendar View 2 (com.prolificinteractive; not served): a month grid with
// arrows to the previous and next month, one selectable day, and decorators. Only the members the
// app calls.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

public class MaterialCalendarView extends LinearLayout {
    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private final TextView title;
    private final ImageView leftButton;
    private final ImageView rightButton;
    private final LinearLayout grid;
    private LocalDate currentMonth = LocalDate.now().withDayOfMonth(1);
    private CalendarDay selectedDate;
    private int selectionColor = Color.GRAY;
    private OnDateSelectedListener dateListener;
    private OnMonthChangedListener monthListener;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        leftButton = new ImageView(context);
        leftButton.setImageDrawable(context.getDrawable(android.R.drawable.ic_media_previous));
        // Months change only through these two arrow buttons, while the library's calendar is a
        // pager whose months the user can also swipe between.
        leftButton.setOnClickListener(v -> goToMonth(currentMonth.minusMonths(1)));
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        rightButton = new ImageView(context);
        rightButton.setImageDrawable(context.getDrawable(android.R.drawable.ic_media_next));
        rightButton.setOnClickListener(v -> goToMonth(currentMonth.plusMonths(1)));
        header.addView(leftButton);
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        header.addView(rightButton);
        addView(header);
        grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        addView(grid);
        render();
    }

    public Drawable getLeftArrow() {
        return leftButton.getDrawable();
    }

    public Drawable getRightArrow() {
        return rightButton.getDrawable();
    }

    public int getSelectionColor() {
        return selectionColor;
    }

    public void setSelectionColor(int color) {
        selectionColor = color;
        render();
    }

    public CalendarDay getSelectedDate() {
        return selectedDate;
    }

    public void setSelectedDate(LocalDate date) {
        setSelectedDate(CalendarDay.from(date));
    }

    public void setSelectedDate(CalendarDay day) {
        selectedDate = day;
        if (day != null) currentMonth = day.getDate().withDayOfMonth(1);
        render();
    }

    public CalendarDay getCurrentDate() {
        return CalendarDay.from(currentMonth);
    }

    public void setCurrentDate(LocalDate date) {
        if (date != null) goToMonth(date.withDayOfMonth(1));
    }

    public void setCurrentDate(CalendarDay day) {
        if (day != null) setCurrentDate(day.getDate());
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        dateListener = listener;
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        monthListener = listener;
    }

    public void addDecorator(DayViewDecorator decorator) {
        decorators.add(decorator);
        render();
    }

    public void removeDecorators() {
        decorators.clear();
        render();
    }

    public void invalidateDecorators() {
        render();
    }

    private void goToMonth(LocalDate month) {
        if (month.equals(currentMonth)) return;
        currentMonth = month;
        render();
        if (monthListener != null) monthListener.onMonthChanged(this, CalendarDay.from(currentMonth));
    }

    private void select(LocalDate date) {
        selectedDate = CalendarDay.from(date);
        render();
        if (dateListener != null) dateListener.onDateSelected(this, selectedDate, true);
    }

    private void render() {
        if (grid == null) return;
        title.setText(currentMonth.format(DateTimeFormatter.ofPattern("MMMM yyyy")));
        grid.removeAllViews();
        // Weeks here always start on Monday and the grid always has six rows, with no row of
        // weekday names above it, unlike the library's calendar, which shows one.
        int lead = currentMonth.getDayOfWeek().getValue() - DayOfWeek.MONDAY.getValue();
        LocalDate day = currentMonth.minusDays(lead);
        for (int week = 0; week < 6; week++) {
            LinearLayout row = new LinearLayout(getContext());
            for (int d = 0; d < 7; d++) {
                final LocalDate date = day;
                TextView cell = new TextView(getContext());
                cell.setGravity(Gravity.CENTER);
                cell.setText(String.valueOf(date.getDayOfMonth()));
                boolean inMonth = date.getMonthValue() == currentMonth.getMonthValue();
                cell.setAlpha(inMonth ? 1f : 0.4f);
                DayViewFacade facade = new DayViewFacade();
                CalendarDay calendarDay = CalendarDay.from(date);
                for (DayViewDecorator decorator : decorators) {
                    if (decorator.shouldDecorate(calendarDay)) decorator.decorate(facade);
                }
                if (calendarDay.equals(selectedDate)) cell.setBackground(new ColorDrawable(selectionColor));
                else if (facade.backgroundDrawable != null) cell.setBackground(facade.backgroundDrawable);
                if (!facade.daysDisabled) cell.setOnClickListener(v -> select(date));
                row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
                day = day.plusDays(1);
            }
            grid.addView(row);
        }
    }
}
