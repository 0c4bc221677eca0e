/*
 * Pulls energy from adjacent blocks into its own storage and hands it on to up to six
 * ECGMonitorBlock, OxygenConcentratorBlock or MedicalPumpBlock positions within seven blocks. The
 * static tick runs tickPower, a full rescan every 40 ticks, a neighbour top-up below
 * MAX_FE_PER_TICK, then distribution while powered and linked. Unlike the high energy transmitter,
 * the scan matches the Block at each position rather than block entities, and nothing is validated
 * between scans, so a removed device stays listed until the next rescan. The ContainerData gives
 * LowEnergyTransmitterMenu the same slot layout, read live from connectedDevices.
 */
package com.example.examplemod.blockentity;

import com.example.examplemod.ModBlockEntities;
import com.example.examplemod.block.ECGMonitorBlock;
import com.example.examplemod.block.MedicalPumpBlock;
import com.example.examplemod.block.OxygenConcentratorBlock;
import com.example.examplemod.menu.AbstractTransmitterMenu;
import com.example.examplemod.menu.LowEnergyTransmitterMenu;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.IEnergyStorage;

/**
 * Low Energy Transmitter — Tier 3 Power Distribution
 *
 * Scans a 7-block radius in all directions for POWERED DEVICES ONLY:
 *  - ECG Monitor
 *  - Oxygen Concentrator
 *  - Medical Pump
 *
 * These devices are consumers that receive power from this transmitter.
 * All other blocks (cables, breakers, generators, batteries, other machines)
 * are ignored entirely by this transmitter's scan.
 *
 * Max connected devices: 6 (nearest-first).
 * Direct-power fallback skips the mod's own infrastructure neighbors.
 */
public class LowEnergyTransmitterBlockEntity extends BlockEntity implements MenuProvider {

    // ── Scan radius ───────────────────────────────────────────────────────
    public static final int SCAN_RADIUS      = 7;

    // ── Connection cap ────────────────────────────────────────────────────
    public static final int MAX_CONNECTIONS  = 6;

    // ── Recalculate scan every 40 ticks ───────────────────────────────────
    private static final int SCAN_INTERVAL   = 40;

    // ── Power ─────────────────────────────────────────────────────────────
    public static final int MAX_FE_PER_TICK = 300;

    /**
     * Nearest-first positions, at most six, replaced on each rescan. getConnectedDevices returns
     * this same list object.
     */
    private final List<BlockPos>     connectedDevices = new ArrayList<>();
    /**
     * Starts at 0, so the list stays empty and nothing is distributed until the 40th tick. It is
     * not saved, so this repeats after a reload.
     */
    private       int                 scanTimer        = 0;

    /**
     * The single buffer that neighbours fill and linked devices drain. energyCap hands out this
     * same instance.
     */
    private final ConsumerEnergyStorage energyStorage =
            new ConsumerEnergyStorage(MAX_FE_PER_TICK, true);
    private final LazyOptional<IEnergyStorage> energyCap = LazyOptional.of(() -> energyStorage);

    // ── ContainerData for menu ────────────────────────────────────────────
    private final ContainerData containerData = new ContainerData() {
        @Override
        public int m_6413_(int index) {
            // Uses the same slot layout as the high-tier menu data. For example, index 5 gives rel
            // 0, device 0, so it holds the dx of the nearest device. With radius 7, offsets stay
            // within -7..7.
            return switch (index) {
                case AbstractTransmitterMenu.DATA_HAS_POWER -> energyStorage.isPowered() ? 1 : 0;
                case AbstractTransmitterMenu.DATA_CONNECTION_COUNT -> connectedDevices.size();
                case AbstractTransmitterMenu.DATA_MAX_CONNECTIONS -> MAX_CONNECTIONS;
                case AbstractTransmitterMenu.DATA_RADIUS -> SCAN_RADIUS;
                case AbstractTransmitterMenu.DATA_FE_PER_TICK -> MAX_FE_PER_TICK;
                default -> {
                    int rel   = index - AbstractTransmitterMenu.DATA_DEVICE_START;
                    int deviceIndex = rel / AbstractTransmitterMenu.FIELDS_PER_DEVICE;
                    if (deviceIndex >= 0 && deviceIndex < connectedDevices.size()) {
                        BlockPos p = connectedDevices.get(deviceIndex);
                        yield switch (rel % AbstractTransmitterMenu.FIELDS_PER_DEVICE) {
                            case 0 -> p.m_123341_() - f_58858_.m_123341_();
                            case 1 -> p.m_123342_() - f_58858_.m_123342_();
                            default -> p.m_123343_() - f_58858_.m_123343_();
                        };
                    }
                    // Slots past the current links, or a negative rel, read NO_DEVICE.
                    yield AbstractTransmitterMenu.NO_DEVICE;
                }
            };
        }
        // Menu writes are ignored, because every slot is derived from live state.
        @Override public void   m_8050_(int i, int v) {}
                
        @Override @SuppressWarnings("deprecation")
        public int  m_6499_()          { return LowEnergyTransmitterMenu.DATA_SIZE; }
    };

    public LowEnergyTransmitterBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.LOW_ENERGY_TRANSMITTER_BE.get(), pos, state);
    }

    // ── Tick ──────────────────────────────────────────────────────────────

    public static void tick(Level level, BlockPos pos, BlockState state,
                             LowEnergyTransmitterBlockEntity be) {
        // Returns at once when level.f_46443_ is true, so scanning and transfers only run in the
        // other case.
        if (level.f_46443_) return;

        // Runs before this tick's rescan and transfers, so it sees the storage as the previous
        // tick left it.
        be.energyStorage.tickPower();
        be.scanTimer++;

        // Re-scan connected devices periodically
        if (be.scanTimer >= SCAN_INTERVAL) {
            be.scanTimer = 0;
            // The scan runs on a fixed schedule, with no check for whether anything changed in
            // between.
            be.scanForDevices(level, pos);
        }

        // Top up directly from adjacent sources what was handed on
        if (be.energyStorage.getEnergyStored() < MAX_FE_PER_TICK) {
            // For example, at 250 FE stored the neighbours are asked for what the storage reports
            // it can still take, up to the 300 FE cap.
            be.tryDirectPowerFromNeighbors(level, pos);
        }

        // Distribute stored FE to connected devices
        if (be.energyStorage.isPowered() && !be.connectedDevices.isEmpty()) {
            // With no links, nothing is drawn out, so stored energy just waits for the next
            // rescan.
            be.distributeEnergy(level);
        }
    }

    // ── Direct power from neighbors ───────────────────────────────────────

    private void tryDirectPowerFromNeighbors(Level level, BlockPos pos) {
        // All six faces are tried in Direction.values() order. Once the storage is full, later
        // neighbours are asked for nothing.
        for (Direction dir : Direction.values()) {
            BlockEntity neighbor = level.m_7702_(pos.m_121945_(dir));
            if (neighbor == null) continue;
            // The capability is asked for on the neighbour's face that touches this block.
            Direction neighborSide = dir.m_122424_();
            boolean isOwnSource = neighbor instanceof GeneratorBlockEntity
                    || neighbor instanceof SmallGeneratorBlockEntity
                    || neighbor instanceof MobilePowerVehicleBlockEntity
                    || neighbor instanceof LargeBatteryBlockEntity
                    || neighbor instanceof BatteryBlockEntity;
            // Cables, breakers and both transmitter types are never drawn from, so two
            // transmitters cannot pass energy between each other.
            boolean isOwnInfra = neighbor instanceof CableBlockEntity
                    || neighbor instanceof BreakerBlockEntity
                    || neighbor instanceof LowEnergyTransmitterBlockEntity
                    || neighbor instanceof HighEnergyTransmitterBlockEntity;
            if (isOwnInfra) continue;
            neighbor.getCapability(ForgeCapabilities.ENERGY, neighborSide).ifPresent(source -> {
                boolean accept = isOwnSource || source.canExtract();
                if (accept && source.canExtract() && source.getEnergyStored() > 0) {
                    // Each extracting neighbour is asked only for what the storage can still take,
                    // so nothing drawn is lost and no more than 300 FE is held.
                    int ext = source.extractEnergy(energyStorage.receiveEnergy(MAX_FE_PER_TICK, true), false);
                    // Only the amount actually extracted is credited to this storage.
                    if (ext > 0) energyStorage.receiveEnergy(ext, false);
                }
            });
        }
    }

    // ── Distribution ──────────────────────────────────────────────────────

    private void distributeEnergy(Level level) {
        // Devices are served nearest first. With only 300 FE to hand out, a close device that
        // takes it all leaves none for the rest this tick.
        for (BlockPos devicePos : connectedDevices) {
            BlockEntity deviceBE = level.m_7702_(devicePos);
            // A listed position with no block entity is skipped, and it stays listed until the
            // next rescan.
            if (deviceBE == null) continue;

            // A null side queries the device without naming a face. A device with no energy
            // capability is left out.
            deviceBE.getCapability(ForgeCapabilities.ENERGY, null).ifPresent(storage -> {
                if (storage.canReceive()) {
                    // What this transmitter holds is offered, and what the device accepts, up to
                    // its own receive limit, is taken from it.
                    energyStorage.extractEnergy(storage.receiveEnergy(energyStorage.getEnergyStored(), false), false);
                }
            });
        }
    }

    // ── Scan — POWERED DEVICES ONLY ───────────────────────────────────────
    // Explicitly looks for: ECGMonitorBlock, OxygenConcentratorBlock, MedicalPumpBlock

    private void scanForDevices(Level level, BlockPos center) {
        // Cleared and rebuilt wholesale, so moved or broken devices drop out on each rescan.
        connectedDevices.clear();

        // Collect all powered devices
        List<BlockPos> candidates = new ArrayList<>();
        // The cube spans 15 positions per axis, so 15 × 15 × 15 = 3,375 positions, minus the
        // centre, are checked per scan.
        for (int x = -SCAN_RADIUS; x <= SCAN_RADIUS; x++) {
            for (int y = -SCAN_RADIUS; y <= SCAN_RADIUS; y++) {
                for (int z = -SCAN_RADIUS; z <= SCAN_RADIUS; z++) {
                    if (x == 0 && y == 0 && z == 0) continue;

                    BlockPos checkPos = center.m_7918_(x, y, z);
                    // Only the Block type matters here. No block entity or capability is checked
                    // until distribution.
                    Block block = level.m_8055_(checkPos).m_60734_();

                    // Each matching position is its own candidate, with no grouping of multiblock
                    // parts into one core.
                    if (isLowEnergyDevice(block)) {
                        candidates.add(checkPos);
                    }
                }
            }
        }

        // Sort by distance to center
        candidates.sort((a, b) -> Double.compare(a.m_123331_(center), b.m_123331_(center)));

        // Add up to MAX_CONNECTIONS
        for (BlockPos p : candidates) {
            // For example, with nine matches only the six nearest are linked. Ties keep scan
            // order, because List.sort is stable.
            if (connectedDevices.size() >= MAX_CONNECTIONS) break;
            connectedDevices.add(p);
        }
    }

    /**
     * Low Energy Transmitter powered devices only:
     * ECG Monitor, Oxygen Concentrator, Medical Pump
     */
    private boolean isLowEnergyDevice(Block block) {
        // Matches by instanceof, so subclasses of these three block classes qualify too.
        return block instanceof ECGMonitorBlock
            || block instanceof OxygenConcentratorBlock
            || block instanceof MedicalPumpBlock;
    }

    // ── MenuProvider ──────────────────────────────────────────────────────

    @Override
    public Component m_5446_() {
        return Component.m_237115_("block.medicalmod.low_energy_transmitter");
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int containerId, Inventory playerInv, Player player) {
        // The menu gets the live containerData and this block's position.
        return new LowEnergyTransmitterMenu(containerId, playerInv, containerData, f_58858_);
    }

    // ── Accessors ─────────────────────────────────────────────────────────

    public List<BlockPos> getConnectedDevices() { return connectedDevices; }
    public int            getConnectionCount()  { return connectedDevices.size(); }

    // ── Capability ────────────────────────────────────────────────────────

    @Override
    @Nonnull
    public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> cap,
                                              @Nullable Direction side) {
        // The same storage is returned for every side, including null.
        if (cap == ForgeCapabilities.ENERGY) return energyCap.cast();
        return super.getCapability(cap, side);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        // Invalidated after super, so holders of energyCap stop using this storage.
        energyCap.invalidate();
    }

    // ── NBT ───────────────────────────────────────────────────────────────

    @Override
    protected void m_183515_(CompoundTag tag) {
        // Only the inherited data is written. Energy, links and scanTimer are not saved.
        super.m_183515_(tag);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
    }

    @Override
    public CompoundTag m_5995_() {
        // The update tag carries only what m_183515_ writes.
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        return tag;
    }

    @Override
    public void handleUpdateTag(CompoundTag tag) {
        m_142466_(tag);
    }

    @Nullable
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket pkt) {
        // A packet without a tag is ignored. Otherwise the tag is handled like an update tag.
        if (pkt.m_131708_() != null) handleUpdateTag(pkt.m_131708_());
    }

    /**
     * Returns the same packet that getUpdatePacket builds.
     */
    @Nullable
    @Override
    @SuppressWarnings({"deprecation", "rawtypes", "unchecked"})
    public Packet m_58483_() { return getUpdatePacket(); }
}
