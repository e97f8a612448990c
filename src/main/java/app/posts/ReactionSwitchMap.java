package app.posts;

public final class ReactionSwitchMap {

    /**
     * NONE is not listed here, so it keeps 0 and takes the default branch.
     */
    public static final int[] $SwitchMap$model$Reaction = new int[model.Reaction.values().length];
    /**
     * Second table for another switch; unlike the first, it also maps NONE, to 3.
     */
    public static final int[] $SwitchMap$model$Reaction$;

    static {
        model.Reaction like = model.Reaction.LIKE;
        $SwitchMap$model$Reaction[like.ordinal()] = 1;
        model.Reaction dislike = model.Reaction.DISLIKE;
        $SwitchMap$model$Reaction[dislike.ordinal()] = 2;
        $SwitchMap$model$Reaction$ = new int[model.Reaction.values().length];
        $SwitchMap$model$Reaction$[like.ordinal()] = 1;
        $SwitchMap$model$Reaction$[dislike.ordinal()] = 2;
        $SwitchMap$model$Reaction$[model.Reaction.NONE.ordinal()] = 3;
    }
}
