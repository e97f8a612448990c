/*
 * Maps DocumentItem.DownloadStatus constants to small case numbers by ordinal, in two separate
 * tables. Each table is sized with values().length and filled by ordinal() when the class loads,
 * so the lookup stays correct if constants are added or reordered.
 */
package app.documents;

public final class DownloadStateSwitchMap {
    // Ordinal lookup tables used by switches over DocumentItem.DownloadStatus
    public static final int[] $SwitchMap$app$documents$Document$DownloadState = new int[DocumentItem.DownloadStatus.values().length];
    /**
     * The second table also numbers IN_PROGRESS, and the two tables number DOWNLOADED differently:
     * NOT_DOWNLOADED is 1 in both, while DOWNLOADED is 2 in the first and 3 in the second. In the
     * first table IN_PROGRESS stays at 0, the default value of a Java int array.
     */
    public static final int[] $SwitchMap$app$documents$Document$DownloadState$;

    static {
        DocumentItem.DownloadStatus notDownloaded = DocumentItem.DownloadStatus.NOT_DOWNLOADED;
        $SwitchMap$app$documents$Document$DownloadState[notDownloaded.ordinal()] = 1;
        DocumentItem.DownloadStatus downloaded = DocumentItem.DownloadStatus.DOWNLOADED;
        $SwitchMap$app$documents$Document$DownloadState[downloaded.ordinal()] = 2;
        $SwitchMap$app$documents$Document$DownloadState$ = new int[DocumentItem.DownloadStatus.values().length];
        $SwitchMap$app$documents$Document$DownloadState$[notDownloaded.ordinal()] = 1;
        $SwitchMap$app$documents$Document$DownloadState$[DocumentItem.DownloadStatus.IN_PROGRESS.ordinal()] = 2;
        $SwitchMap$app$documents$Document$DownloadState$[downloaded.ordinal()] = 3;
    }
}
