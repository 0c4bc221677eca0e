// Stand-in for Minecraft 1.20.1's CollisionContext: who asks for a shape; the stand-in only has the empty context.
package net.minecraft.world.phys.shapes;

public interface CollisionContext {
    static CollisionContext m_82749_() {
        return Empty.INSTANCE;
    }

    final class Empty implements CollisionContext {
        private static final Empty INSTANCE = new Empty();

        private Empty() {}
    }
}
