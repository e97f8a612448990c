package app.feedback;

import app.action.ButtonType;

/** Feedback a post asks for. */
public class Feedback {
	/** A feedback button: its label, type, hint and icon. */
	public static class Choice2 {
		public final String label;
		public final ButtonType type;
		public final Object hint;
		public final Object icon;

		public Choice2(String label, ButtonType type, Object hint, Object icon) {
			this.label = label;
			this.type = type;
			this.hint = hint;
			this.icon = icon;
		}
	}
}
