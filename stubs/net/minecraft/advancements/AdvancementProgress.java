// Stand-in for Minecraft's AdvancementProgress.
package net.minecraft.advancements;

public class AdvancementProgress {
    boolean done;

    public boolean m_8193_() { return done; }
    /**
     * One flag covers all criteria here, unlike Minecraft, which tracks each criterion.
     */
    public boolean grant() { return !done && (done = true); }
}
