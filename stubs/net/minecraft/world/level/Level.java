// Stand-in for Minecraft 1.20.1's Level: holds block states, block entities and entities in maps, and ticks
// block entities through their block's ticker and entities through their own tick.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class Level implements LevelAccessor {
    public final boolean f_46443_;
    private final DamageSources damageSources = new DamageSources();
    private long gameTime;
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final Map<BlockEntity, BlockEntityTicker<BlockEntity>> tickers = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();

    // The stand-in's own: real levels are built by the server or the client.
    public Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    // The stand-in's own: runs n game ticks as the server loop does (time, entities, then block entities).
    public void advanceTicks(int n) {
        for (int i = 0; i < n; i++) {
            gameTime++;
            for (Entity e : List.copyOf(entities)) {
                if (e.m_213877_()) continue;
                if (e.m_20159_()) e.m_6083_();
                else e.m_8119_();
            }
            entities.removeIf(Entity::m_213877_);
            for (BlockEntity be : List.copyOf(blockEntities.values())) {
                BlockEntityTicker<BlockEntity> ticker = tickers.get(be);
                BlockState state = m_8055_(be.m_58899_());
                if (ticker != null && !be.m_58901_() && be.m_58903_().m_155262_(state)) {
                    ticker.m_155252_(this, be.m_58899_(), state, be);
                }
            }
        }
    }

    @Override
    public boolean m_5776_() {
        return f_46443_;
    }

    public long m_46467_() {
        return gameTime;
    }

    public DamageSources m_269111_() {
        return damageSources;
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        // Unset positions read as plain air at any height; the real level gives void air outside
        // the build height.
        return states.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    // As the real chunk does: the old block's onRemove, the new block's onPlace (server only), then the block entity.
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        pos = pos.m_7949_();
        BlockState old = m_8055_(pos);
        if (old == state) return false;
        if (state.m_60795_()) states.remove(pos);
        else states.put(pos, state);
        // Only flag 64 is read here: no neighbour updates or client sync follow, whatever flags 1
        // and 2 ask.
        boolean moving = (flags & 64) != 0;
        if (!f_46443_) old.m_60734_().m_6810_(old, this, pos, state, moving);
        // The old block entity goes when the block changes, even if an onRemove override skips super.
        if (!state.m_60713_(old.m_60734_()) && blockEntities.containsKey(pos)) m_46747_(pos);
        if (!f_46443_) state.m_60734_().m_6807_(state, this, pos, old, moving);
        if (state.m_155947_()) {
            BlockEntity be = blockEntities.get(pos);
            if (be == null) {
                be = ((EntityBlock) state.m_60734_()).m_142194_(pos, state);
                if (be != null) m_151523_(be);
            } else {
                be.m_155250_(state);
                bindTicker(be, state);
            }
        }
        return true;
    }

    public boolean m_7471_(BlockPos pos, boolean moving) {
        // Always leaves air, where the real method puts back the block's fluid.
        return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3 | (moving ? 64 : 0));
    }

    // The stand-in has no loot tables, so a destroyed block drops nothing.
    public boolean m_46961_(BlockPos pos, boolean drop) {
        // This also gives no break particles or sound, and always air in place of the fluid the
        // real method leaves.
        return !m_8055_(pos).m_60795_() && m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    /**
     * Does nothing here; real levels pass the change on to watching clients or the renderer.
     */
    public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
    }

    @Nullable
    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public void m_151523_(BlockEntity be) {
        BlockPos pos = be.m_58899_();
        BlockState state = m_8055_(pos);
        if (!state.m_155947_()) return;
        be.m_142339_(this);
        BlockEntity old = blockEntities.put(pos, be);
        if (old != null && old != be) {
            old.m_7651_();
            tickers.remove(old);
        }
        bindTicker(be, state);
        be.onLoad();
    }

    public void m_46747_(BlockPos pos) {
        BlockEntity be = blockEntities.remove(pos);
        if (be != null) {
            be.m_7651_();
            tickers.remove(be);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private <T extends BlockEntity> void bindTicker(T be, BlockState state) {
        BlockEntityTicker<T> ticker = state.m_60734_() instanceof EntityBlock eb
                ? eb.m_142354_(this, state, (BlockEntityType<T>) be.m_58903_()) : null;
        if (ticker == null) tickers.remove(be);
        else tickers.put(be, (BlockEntityTicker) ticker);
    }

    // Entity.setLevel is the stand-in's own: the entity learns which level holds it.
    public boolean m_7967_(Entity entity) {
        if (entities.contains(entity)) return false;
        entity.setLevel(this);
        entities.add(entity);
        return true;
    }

    @Nullable
    public Entity m_6815_(int id) {
        for (Entity e : entities) {
            if (e.m_19879_() == id) return e;
        }
        return null;
    }

    public List<? extends Player> m_6907_() {
        return entities.stream().filter(e -> e instanceof Player && !e.m_213877_()).map(Player.class::cast).toList();
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        // Spectators are included here, where the real method filters them out by default.
        return m_6443_(type, box, e -> true);
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity e : entities) {
            if (!e.m_213877_() && type.isInstance(e) && e.m_20191_().m_82381_(box) && filter.test(type.cast(e))) {
                found.add(type.cast(e));
            }
        }
        return found;
    }
}
