/*
 * A hub that pulls energy from adjacent blocks into its own ConsumerEnergyStorage and hands it on
 * to up to twelve nearby block entities that accept energy. The static tick drives every step in a
 * fixed order: tickPower, cache expiry and per-tick validation, a rescan when the cache is
 * invalid, a neighbour top-up while below MAX_FE_PER_TICK, then distribution while powered and
 * linked. scanForDevices rebuilds connectedDevices, and the ContainerData reads that same list
 * live to give HighEnergyTransmitterMenu the power state, counts and per-device offsets.
 * isConsumerDevice is used both when scanning and when validating, so both follow one exclusion
 * list.
 */
package com.example.examplemod.blockentity;

import com.example.examplemod.ModBlockEntities;
import com.example.examplemod.menu.AbstractTransmitterMenu;
import com.example.examplemod.menu.HighEnergyTransmitterMenu;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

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
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.energy.IEnergyStorage;

/**
 * High Energy Transmitter — Tier 2 Power Distribution
 *
 * Scans a 14-block radius cubic range for CONSUMER power devices only.
 * Multiblock parts (MachinePartBlockEntity) are resolved to their core block.
 *
 * Excludes: Cables, breakers, generators, batteries, high/low energy transmitters,
 * and the low energy devices (ECG Monitor, Oxygen Concentrator, Medical Pump).
 *
 * Max connected devices: 12 (nearest-first).
 * Direct-power fallback skips the mod's own infrastructure neighbors.
 */
public class HighEnergyTransmitterBlockEntity extends BlockEntity implements MenuProvider {

    // ── Scan radius (including y for cubic range) ─────────────────────────
    public static final int SCAN_RADIUS = 14;

    // ── Connection cap ────────────────────────────────────────────────────
    public static final int MAX_CONNECTIONS = 12;

    // ── Scan cache: refresh every 200 ticks (~10 seconds) ─────────────────
    private static final int CACHE_REFRESH_INTERVAL = 200;

    /**
     * Marks the list stale so the next tick rescans before topping up and distributing. It does
     * not reset cacheRefreshTimer, so the 200-tick countdown keeps running from where it was.
     */
    public void invalidateScanCache() {
        this.cacheValid = false;
    }

    // ── Power ─────────────────────────────────────────────────────────────
    public static final int MAX_FE_PER_TICK = 9600;

    /**
     * Linked positions, nearest first and at most MAX_CONNECTIONS long. scanForDevices rebuilds it
     * wholesale, and getConnectedDevices returns this same list object.
     */
    private final List<BlockPos>     connectedDevices = new ArrayList<>();
    /**
     * Only tick resets this, and only on expiry. A rescan caused by a failed validation or by
     * invalidateScanCache leaves the count running.
     */
    private       int                 cacheRefreshTimer= 0;
    /**
     * Starts false, so the very first tick always scans. It is not saved, so the same holds after
     * a reload.
     */
    private       boolean             cacheValid       = false;

    /**
     * The one buffer behind this block. tryDirectPowerFromNeighbors fills it, distributeEnergy
     * drains it, and energyCap exposes it to other blocks.
     */
    private final ConsumerEnergyStorage energyStorage =
            new ConsumerEnergyStorage(MAX_FE_PER_TICK, true);
    /**
     * Hands out energyStorage itself. It is invalidated in invalidateCaps so that holders stop
     * using it once this block's capabilities are dropped.
     */
    private final LazyOptional<IEnergyStorage> energyCap = LazyOptional.of(() -> energyStorage);

    // ── ContainerData for menu ────────────────────────────────────────────
    private final ContainerData containerData = new ContainerData() {
        // Each value is computed on request from live fields, so the menu follows link changes
        // without this block keeping a copy. With SCAN_RADIUS 14, offsets stay within -14..14.
        @Override
        public int m_6413_(int index) {
            // Layout: 0 is powered (1 or 0), 1 is the link count, 2 to 4 are constants, and from 5
            // on each link takes three slots holding dx, dy, dz from this block. For example,
            // index 11 gives rel 6, device index 2, so it holds the dx of the third device.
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
                    // NO_DEVICE marks an empty slot, or a negative rel. Offsets never get
                    // that low because the scan radius is 14.
                    yield AbstractTransmitterMenu.NO_DEVICE;
                }
            };
        }
        // Writes from the menu are ignored, because every slot is derived from this block's own
        // state.
        @Override public void   m_8050_(int i, int v) {}
                
        // The slot count comes from the menu's DATA_SIZE, not from how many devices are linked.
        // Slots past the current links read NO_DEVICE.
        @Override @SuppressWarnings("deprecation")
        public int  m_6499_()          { return HighEnergyTransmitterMenu.DATA_SIZE; }
    };

    public HighEnergyTransmitterBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.HIGH_ENERGY_TRANSMITTER_BE.get(), pos, state);
    }

    // ── Tick ──────────────────────────────────────────────────────────────

    public static void tick(Level level, BlockPos pos, BlockState state,
                             HighEnergyTransmitterBlockEntity be) {
        // Returns at once when level.f_46443_ is true, so the timer, the scans and the transfers
        // only advance in the other case.
        if (level.f_46443_) return;

        // Runs before any energy moves this tick, so it sees the storage as the previous tick's
        // transfers left it.
        be.energyStorage.tickPower();

        // Smart cache: rescan only every 200 ticks
        be.cacheRefreshTimer++;
        // For example, after 200 ticks the counter reaches 200, drops back to 0 and the cache is
        // marked stale, so a full rescan follows in this same tick.
        if (be.cacheRefreshTimer >= CACHE_REFRESH_INTERVAL) {
            be.cacheRefreshTimer = 0;
            be.cacheValid = false;
        }
        // Every cached position must still hold a block entity that passes isConsumerDevice. The
        // first failure drops the cache and the loop stops. With an empty list nothing is checked,
        // so a consumer placed near an idle transmitter is only found on timer expiry or through
        // invalidateScanCache.
        if (be.cacheValid && !be.connectedDevices.isEmpty()) {
            for (BlockPos dp : be.connectedDevices) {
                BlockEntity dbe = level.m_7702_(dp);
                if (dbe == null || !be.isConsumerDevice(dbe)) {
                    be.cacheValid = false;
                    break;
                }
            }
        }
        // Rescanning before top-up and distribution means energy this tick only goes to positions
        // just confirmed or rebuilt.
        if (!be.cacheValid) be.scanForDevices(level, pos);

        // Top up from the neighbours what was handed on.
        if (be.energyStorage.getEnergyStored() < MAX_FE_PER_TICK) {
            // Any amount below a full 9600 FE triggers the top-up. For example, at 9000 FE stored,
            // each neighbour is asked for what receiveEnergy(9600, true) reports the storage can
            // still take.
            be.tryDirectPowerFromNeighbors(level, pos);
        }
        // With no links, nothing leaves the storage, and it stays filled up to what the neighbours
        // supplied.
        if (be.energyStorage.isPowered() && !be.connectedDevices.isEmpty()) {
            be.distributeEnergy(level);
        }
    }

    // ── Direct power from neighbors ───────────────────────────────────────

    private void tryDirectPowerFromNeighbors(Level level, BlockPos pos) {
        // Faces are visited in Direction.values() order. Earlier neighbours fill the storage
        // first, so later ones are asked for less, or for nothing once it is full.
        for (Direction dir : Direction.values()) {
            BlockEntity neighbor = level.m_7702_(pos.m_121945_(dir));
            if (neighbor == null) continue;
            // The neighbour is queried on its own face that touches this block, not on this
            // block's face.
            Direction neighborSide = dir.m_122424_();
            boolean isOwnSource = neighbor instanceof GeneratorBlockEntity
                    || neighbor instanceof SmallGeneratorBlockEntity
                    || neighbor instanceof MobilePowerVehicleBlockEntity
                    || neighbor instanceof LargeBatteryBlockEntity
                    || neighbor instanceof BatteryBlockEntity;
            // Cables, breakers and both transmitter types are never drawn from. This also keeps
            // two adjacent transmitters from passing the same energy back and forth.
            boolean isOwnInfra = neighbor instanceof CableBlockEntity
                    || neighbor instanceof BreakerBlockEntity
                    || neighbor instanceof LowEnergyTransmitterBlockEntity
                    || neighbor instanceof HighEnergyTransmitterBlockEntity;
            if (isOwnInfra) continue; // never drain from own network
            neighbor.getCapability(ForgeCapabilities.ENERGY, neighborSide).ifPresent(source -> {
                boolean accept = isOwnSource || source.canExtract();
                if (accept && source.canExtract() && source.getEnergyStored() > 0) {
                    // Each extracting neighbour is asked only for what the storage can still take,
                    // so nothing drawn is lost and no more than MAX_FE_PER_TICK is held.
                    int ext = source.extractEnergy(energyStorage.receiveEnergy(MAX_FE_PER_TICK, true), false);
                    // Only what the source actually gave is credited, so a source that yields less
                    // than it was asked for adds no extra energy.
                    if (ext > 0) energyStorage.receiveEnergy(ext, false);
                }
            });
        }
    }

    // ── Distribution ──────────────────────────────────────────────────────

    private void distributeEnergy(Level level) {
        // Devices are served in list order, nearest first. When stored energy runs short, the
        // closest consumers fill first and farther ones may get nothing this tick.
        for (BlockPos devicePos : connectedDevices) {
            BlockEntity deviceBE = level.m_7702_(devicePos);
            // A position without a block entity is just skipped here. Dropping it from the list is
            // left to the next tick's validation in tick.
            if (deviceBE == null) continue;

            // A null side asks for the device's capability without naming a face.
            deviceBE.getCapability(ForgeCapabilities.ENERGY, null).ifPresent(storage -> {
                if (storage.canReceive()) {
                    // Offers the device what this transmitter holds and takes from it what the
                    // device accepts, up to the device's own receive limit.
                    energyStorage.extractEnergy(storage.receiveEnergy(energyStorage.getEnergyStored(), false), false);
                }
            });
        }
    }

    // ── Scan — consumers only ─────────────────────────────────────────────
    // Cubic range radius = 14; multiblock parts are resolved to their core.
    // Only energy consumers accepted (see isConsumerDevice), never this transmitter itself.
    
    private void scanForDevices(Level level, BlockPos center) {
        // The list is cleared first and rebuilt from scratch, so a device that left range or
        // stopped qualifying disappears.
        connectedDevices.clear();
        
        // Collect all valid consumer devices
        List<BlockPos> candidates = new ArrayList<>();
        // Several parts of one multiblock resolve to the same core. Set.add returns false on a
        // repeat, so a core reached through three parts, or through itself and its parts, is
        // listed once.
        Set<BlockPos> seenCores = new HashSet<>();
        
        // The cube spans 29 positions per axis, so 29 × 29 × 29 = 24,389 positions, minus the
        // centre, are looked up per scan. This cost is why results are cached between scans.
        for (int x = -SCAN_RADIUS; x <= SCAN_RADIUS; x++) {
            for (int y = -SCAN_RADIUS; y <= SCAN_RADIUS; y++) {
                for (int z = -SCAN_RADIUS; z <= SCAN_RADIUS; z++) {
                    BlockPos checkPos = center.m_7918_(x, y, z);
                    if (checkPos.equals(center)) continue;
                    
                    BlockEntity be = level.m_7702_(checkPos);
                    
                    if (be != null) {
                        BlockPos devicePos = checkPos.m_7949_();
                        BlockEntity deviceBE = be;
                       
                        if (be instanceof MachinePartBlockEntity part) {
                            BlockPos corePos = part.getCorePos();
                            // A part that reports no core is skipped rather than counted as a
                            // device.
                            if (corePos == null) continue;
                            devicePos = corePos.m_7949_();
                            deviceBE = level.m_7702_(devicePos);
                            // A core position without a block entity is skipped, so parts of a
                            // broken multiblock add nothing.
                            if (deviceBE == null) continue;
                        }
                        
                        // Validate: not self, is consumer, not already added
                        if (devicePos.equals(center)) continue;
                        if (!isConsumerDevice(deviceBE)) continue;
                        if (!seenCores.add(devicePos)) continue;
                        
                        candidates.add(devicePos);
                    }
                }
            }
        }
        
        // Sort by distance — nearest first
        candidates.sort((a, b) -> Double.compare(a.m_123331_(center), b.m_123331_(center)));
        
        // Add up to MAX_CONNECTIONS (12)
        for (BlockPos p : candidates) {
            // For example, with 20 candidates only the 12 nearest are kept, and the other 8 are
            // dropped until a later scan.
            if (connectedDevices.size() >= MAX_CONNECTIONS) break;
            connectedDevices.add(p);
        }
        
        // Set even when nothing was found, so an empty result is not rescanned every tick, only on
        // timer expiry or invalidateScanCache.
        cacheValid = true;
    }

    /**
     * The exclusion list is checked first: multiblock parts, both transmitters, generators,
     * batteries, the mobile power vehicle, cables, breakers and the ECG monitor, oxygen
     * concentrator and medical pump entities. Any other block entity counts only if it exposes the
     * energy capability and canReceive is true. Without the capability, orElse gives false.
     */
    private boolean isConsumerDevice(BlockEntity be) {
        if (be instanceof MachinePartBlockEntity) return false;
        if (be instanceof HighEnergyTransmitterBlockEntity) return false;
        if (be instanceof LowEnergyTransmitterBlockEntity) return false;
        if (be instanceof LargeBatteryBlockEntity) return false;
        if (be instanceof BatteryBlockEntity) return false;
        if (be instanceof GeneratorBlockEntity) return false;
        if (be instanceof SmallGeneratorBlockEntity) return false;
        if (be instanceof MobilePowerVehicleBlockEntity) return false;
        if (be instanceof CableBlockEntity) return false;
        if (be instanceof BreakerBlockEntity) return false;
        if (be instanceof ECGMonitorBlockEntity) return false;
        if (be instanceof OxygenConcentratorBlockEntity) return false;
        if (be instanceof MedicalPumpBlockEntity) return false;

        return be.getCapability(ForgeCapabilities.ENERGY, null)
                .map(cap -> cap.canReceive())
                .orElse(false);
    }

    // ── MenuProvider ──────────────────────────────────────────────────────

    @Override
    public Component m_5446_() {
        return Component.m_237115_("block.medicalmod.high_energy_transmitter");
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int containerId, Inventory playerInv, Player player) {
        // The menu gets the live containerData and this block's position, so what it shows tracks
        // the list as it changes.
        return new HighEnergyTransmitterMenu(containerId, playerInv, containerData, f_58858_);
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
        // Runs after super, so this block's own energy capability is invalidated along with the
        // inherited ones.
        energyCap.invalidate();
    }

    // ── NBT ───────────────────────────────────────────────────────────────

    @Override
    protected void m_183515_(CompoundTag tag) {
        // Only the inherited data is written. Energy, links and the timer are not saved, so after
        // a reload the first tick scans again.
        super.m_183515_(tag);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        // Reads only what the inherited save wrote. connectedDevices and cacheValid keep their
        // construction values until the first tick.
        super.m_142466_(tag);
    }

    @Override
    public CompoundTag m_5995_() {
        // The update tag holds exactly what m_183515_ writes, which is only the inherited data.
        CompoundTag tag = new CompoundTag();
        m_183515_(tag);
        return tag;
    }

    @Override
    public void handleUpdateTag(CompoundTag tag) {
        // An incoming update tag is applied through the same m_142466_ path as a saved tag.
        m_142466_(tag);
    }

    @Nullable
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket pkt) {
        // A packet with no tag is ignored rather than passed on as null.
        if (pkt.m_131708_() != null) handleUpdateTag(pkt.m_131708_());
    }

    /**
     * Delegates to getUpdatePacket, so both entry points build the same packet from this block.
     */
    @Nullable
    @Override
    @SuppressWarnings({"deprecation", "rawtypes", "unchecked"})
    public Packet m_58483_() { return getUpdatePacket(); }
}
