/*
 * Two tables indexed by Rating ordinal map each constant to a case number; any constant left unset
 * reads 0 and matches no case.
 */
package app.posts;

public final class ReactionSwitchMap {

    public static final int[] $SwitchMap$model$Reaction = new int[app.event.Rating.values().length];
    public static final int[] $SwitchMap$model$Reaction$;

    static {
        app.event.Rating like = app.event.Rating.LIKE;
        $SwitchMap$model$Reaction[like.ordinal()] = 1;
        app.event.Rating dislike = app.event.Rating.DISLIKE;
        $SwitchMap$model$Reaction[dislike.ordinal()] = 2;
        $SwitchMap$model$Reaction$ = new int[app.event.Rating.values().length];
        $SwitchMap$model$Reaction$[like.ordinal()] = 1;
        $SwitchMap$model$Reaction$[dislike.ordinal()] = 2;
        // Only the second table gives NONE a case (3); in the first, NONE stays 0.
        $SwitchMap$model$Reaction$[app.event.Rating.NONE.ordinal()] = 3;
    }
}
