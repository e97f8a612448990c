package app.options;

/** An approval option that matches one of the event's flags. */
public class OptionItem {
	public final forms.GroupOption option;

	public OptionItem(forms.GroupOption option) {
		this.option = option;
	}
}
