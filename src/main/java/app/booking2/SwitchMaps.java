package app.booking2;

/**
 * The branch numbers that ModelConverters.toPoll switches on, by constant ordinal: a vote is a
 * choice question (1), a rating a tag (2), a survey a section (3).
 */
public final class SwitchMaps {

    public static final int[] questionModeMap = new int[PollPost.Question.Mode.values().length];

    static {
        questionModeMap[PollPost.Question.Mode.VOTE.ordinal()] = 1;
        questionModeMap[PollPost.Question.Mode.RATE.ordinal()] = 2;
        questionModeMap[PollPost.Question.Mode.SURVEY.ordinal()] = 3;
    }

    private SwitchMaps() {
    }
}
