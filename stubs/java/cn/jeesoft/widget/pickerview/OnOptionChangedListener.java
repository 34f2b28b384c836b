package cn.jeesoft.widget.pickerview;

/**
 * Stand-in for the jeesoft pickerview listener, written from the app's callers: told which
 * option the user confirmed in the {@link a_2} picker (one column, so only option1 counts).
 */
public interface OnOptionChangedListener {

    void onOptionChanged(int option1, int option2, int option3);
}
