/*
 * Groups an id, a counts array and two Segment objects built from three coordinates; equality
 * depends on groupId alone.
 */
package app.pattern;

import app.geometry.Segment;

public final class ModuleGroup {
    public final int groupId;
    public final int[] counts;

    public final Segment[] segments;

    public ModuleGroup(int groupId, int[] counts, int leftX, int leftY, int yPosition) {
        this.groupId = groupId;
        // counts is stored exactly as passed, so the caller and this object share the same array.
        this.counts = counts;
        // Both segments get yPosition as their second argument; the first takes leftX and the
        // second takes leftY.
        this.segments = new Segment[]{
                new Segment(leftX, yPosition),
                new Segment(leftY, yPosition)
        };
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ModuleGroup)) return false;
        ModuleGroup og = (ModuleGroup) o;
        // Only groupId is compared, so two groups with the same id but different counts are equal.
        // hashCode returns groupId to stay consistent with this.
        return groupId == og.groupId;
    }

    @Override
    public int hashCode() {
        return groupId;
    }
}
