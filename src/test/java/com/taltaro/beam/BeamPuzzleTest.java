/*
 * Runs the beam puzzle blocks in a real server. Before each test, start creates a fresh server,
 * world and player. The use and place helpers set the player's yaw and main-hand stack, then
 * right-click the top face of a cell. Time moves forward only through ticks. Assertions read block
 * state properties, the world's recorded sounds and the player's advancement progress. The fixed
 * layout sends the beam east from the lens, north at the mirror, and into the receiver.
 */
package com.taltaro.beam;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.taltaro.block.ModBlocks;
import com.taltaro.block.custom.LensBlock;
import com.taltaro.block.custom.MirrorBlock;
import com.taltaro.block.custom.MirrorOrientation;
import com.taltaro.block.custom.ReceiverBlock;
import com.taltaro.block.entity.LensBlockEntity;
import com.taltaro.entity.ModEntities;
import com.taltaro.entity.mob.EclipsedEntity;
import com.taltaro.entity.mob.HollowedEntity;
import com.taltaro.entity.mob.LurkerEntity;
import com.taltaro.item.ModItems;
import com.taltaro.sound.ModSounds;
import com.taltaro.worldgen.structure.ModStructures;
import com.taltaro.worldgen.structure.ProceduralPiece;

import java.util.List;
import java.util.function.BiFunction;

import net.fabricmc.loader.impl.launch.Launcher;
import net.minecraft.class_1268;
import net.minecraft.class_1294;
import net.minecraft.class_1799;
import net.minecraft.class_1923;
import net.minecraft.class_1935;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2401;
import net.minecraft.class_243;
import net.minecraft.class_2470;
import net.minecraft.class_2487;
import net.minecraft.class_2738;
import net.minecraft.class_2794;
import net.minecraft.class_2985;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3965;
import net.minecraft.class_638;
import net.minecraft.class_6625;
import net.minecraft.class_7924;
import net.minecraft.class_8779;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Lens, mirror, receiver, seal and lock placed by hand in a started server. */
class BeamPuzzleTest {
    /**
     * The beam leaves LENS eastward along z 0 and hits MIRROR at x 3. From there it runs north,
     * toward negative z, for three cells to RECEIVER.
     */
    static final class_2338 LENS = new class_2338(0, 64, 0), MIRROR = new class_2338(3, 64, 0), RECEIVER = new class_2338(3, 64, -3);
    /**
     * These yaw values are handed to place, and a placed block's facing follows from them, as
     * buildPuzzle checks.
     */
    static final float EAST = -90F, SOUTH = 0F, NORTH = 180F;

    /**
     * All three fields are recreated by start before every test, so no test sees another's blocks,
     * sounds or advancements.
     */
    MinecraftServer server;
    class_3218 world;
    class_3222 player;

    @BeforeEach
    void start() {
        server = Launcher.startServer();
        world = server.method_30002();
        player = server.joinPlayer("Steve");
        // Puts the player south of the lens row, at x 1.5 and z 3.5, with yaw 0 (SOUTH). This
        // holds until a test moves it.
        player.method_5808(1.5, 64, 3.5, 0F, 0F);
    }

    /** The player, looking along yaw, right-clicks the cell with the stack in the main hand. */
    void use(class_1799 stack, class_2338 cell, float yaw) {
        // The yaw is set before the click because placement and turning read the player's look.
        player.method_36456(yaw);
        // With an empty stack the click is a bare-hand use, which flipLever and the mirror turns
        // rely on.
        player.method_6122(class_1268.field_5808, stack);
        // The hit is reported at the cell's centre on its upper face. The tests expect a placed
        // block to end up in that same cell, as buildPuzzle asserts.
        player.useOnBlock(class_1268.field_5808, new class_3965(class_243.method_24953(cell), class_2350.field_11036, cell, false));
    }

    /**
     * Each call wraps the block in a new one-item stack, so nothing carries over between
     * placements.
     */
    void place(class_1935 block, class_2338 cell, float yaw) {
        use(new class_1799(block), cell, yaw);
    }

    void ticks(int n) {
        // Each step is one whole server tick, and the hold and relay checks count on exact tick
        // totals.
        for (int i = 0; i < n; i++) server.tick();
    }

    /** True when the player holds the criterion of advancement taltaro:taltaro/name. */
    boolean granted(String name) {
        // Searches every loaded advancement for the path taltaro/name. orElseThrow fails the test
        // if no such advancement exists, rather than reporting it as not granted.
        class_8779 adv = class_2985.loaded().stream().filter(a -> a.comp_1919().method_12832().equals("taltaro/" + name)).findFirst().orElseThrow();
        return class_2985.of(player).isDone(adv);
    }

    boolean played(class_3414 sound) {
        // Looks through every sound the world has recorded since start. A sound heard earlier in
        // the test still counts unless the list is cleared.
        return world.sounds.stream().anyMatch(s -> s.sound() == sound);
    }

    /** A lens placed looking east, with a floor lever on top. */
    void lensWithLever() {
        place(ModBlocks.LENS, LENS, EAST);
        // The lever is set directly with flag 3 rather than placed, so its floor attachment is
        // fixed. Its default state leaves the lens dark until the first flipLever.
        world.method_8652(LENS.method_10084(), class_2246.field_10363.method_9564().method_11657(class_2401.field_11007, class_2738.field_12475), 3);
    }

    void flipLever() {
        // A bare-hand click toggles the lever, so each call switches it. Two calls bring the lens
        // back to dark.
        use(class_1799.field_8037, LENS.method_10084(), EAST);
    }

    /** The lens, a mirror sending the beam north, a receiver facing it. */
    void buildPuzzle() {
        lensWithLever();
        place(ModBlocks.MIRROR, MIRROR, SOUTH);
        place(ModBlocks.RECEIVER, RECEIVER, NORTH);
        // These checks fail early if placement chose another facing, since every later beam check
        // depends on this layout.
        assertEquals(class_2350.field_11034, world.method_8320(LENS).method_11654(LensBlock.FACING));
        assertEquals(MirrorOrientation.WEST_NORTH, world.method_8320(MIRROR).method_11654(MirrorBlock.ORIENTATION));
        assertEquals(class_2350.field_11035, world.method_8320(RECEIVER).method_11654(ReceiverBlock.FACING));
    }

    boolean powered() {
        return world.method_8320(RECEIVER).method_11654(ReceiverBlock.POWERED);
    }

    @Test
    void poweredLensChargesTheReceiverWhichOpensTheSealBesideIt() {
        buildPuzzle();
        // The first seal cell is one north of the receiver and the second is one east of that.
        // Both must become air, so opening clears more than the single neighbouring block.
        class_2338 seal = RECEIVER.method_10069(0, 0, -1);
        world.method_8652(seal, ModBlocks.STAR_SEAL.method_9564(), 3);
        world.method_8652(seal.method_10069(1, 0, 0), ModBlocks.STAR_SEAL.method_9564(), 3);
        // Three ticks with the lever off show that nothing is powered or granted before any beam
        // exists.
        ticks(3);
        assertFalse(powered());
        assertFalse(granted("seal"));
        flipLever();
        // One tick after the flip is enough for the lens to light and for the beam to reach the
        // receiver through the mirror.
        ticks(1);
        assertTrue(world.method_8320(LENS).method_11654(LensBlock.LIT));
        // A lit lens gives off light level 9.
        assertEquals(9, world.method_8320(LENS).method_26213());
        assertTrue(powered());
        // The receiver gives full strength, 15, when queried from the north side.
        assertEquals(15, world.method_49808(RECEIVER, class_2350.field_11043));
        assertTrue(world.method_8320(seal).method_26215() && world.method_8320(seal.method_10069(1, 0, 0)).method_26215());
        assertTrue(played(ModSounds.LENS_ON) && played(ModSounds.RECEIVER_ON) && played(ModSounds.SEAL_OPEN) && played(ModSounds.SEAL_DISSOLVE));
        assertTrue(granted("receiver") && granted("seal"));
        // The lever off: the lens goes dark, the receiver holds 7 ticks after its last hit.
        flipLever();
        ticks(1);
        assertFalse(world.method_8320(LENS).method_11654(LensBlock.LIT));
        assertTrue(played(ModSounds.LENS_OFF));
        // The beam last hit on the tick before the off flip. After that, 1 + 5 ticks keep the
        // receiver powered, and the seventh tick turns it off.
        ticks(5);
        assertTrue(powered());
        ticks(1);
        assertFalse(powered());
    }

    @Test
    void mirrorTurnedAwayLeavesTheReceiverOff() {
        buildPuzzle();
        flipLever();
        ticks(2);
        assertTrue(powered());
        // A bare-hand click turns the mirror from WEST_NORTH to NORTH_EAST, which no longer sends
        // the eastbound beam north.
        use(class_1799.field_8037, MIRROR, SOUTH);
        assertEquals(MirrorOrientation.NORTH_EAST, world.method_8320(MIRROR).method_11654(MirrorBlock.ORIENTATION));
        assertTrue(played(ModSounds.MIRROR_TURN));
        // Eight ticks outlast the receiver's seven-tick hold, so the false result means the beam
        // has stopped arriving.
        ticks(8);
        assertFalse(powered());
        // After method_5660(true), the same click turns the mirror to UP_NORTH instead of the next
        // horizontal step, and that still misses the receiver.
        player.method_5660(true);
        use(class_1799.field_8037, MIRROR, SOUTH);
        assertEquals(MirrorOrientation.UP_NORTH, world.method_8320(MIRROR).method_11654(MirrorBlock.ORIENTATION));
        ticks(8);
        assertFalse(powered());
    }

    @Test
    void lensesRelayOneStepWeakerAndLoopsOfLensesFadeOut() {
        // A powered lens passes 3 relays: lenses 1 to 3 light in turn, a fourth stays dark.
        lensWithLever();
        // The relays zigzag, each in the previous one's path: (2,0) takes the eastbound beam and
        // looks north, (2,-2) looks east, (4,-2) looks north and (4,-4) looks east.
        List<class_2338> relays = List.of(new class_2338(2, 64, 0), new class_2338(2, 64, -2), new class_2338(4, 64, -2), new class_2338(4, 64, -4));
        float[] looks = {NORTH, EAST, NORTH, EAST};
        for (int i = 0; i < 4; i++) place(ModBlocks.LENS, relays.get(i), looks[i]);
        flipLever();
        // Six ticks leave room for every hop, so the fourth relay stays dark because of strength,
        // not time.
        ticks(6);
        for (int i = 0; i < 4; i++) assertEquals(i < 3, world.method_8320(relays.get(i)).method_11654(LensBlock.LIT), "relay " + i);
        // Lenses facing each other do not hold each other lit once the lever is off.
        world.method_8652(relays.get(0), world.method_8320(relays.get(0)).method_11657(LensBlock.FACING, class_2350.field_11039), 3);
        // Two ticks let the loop light while the lever is still on, so the fade that follows
        // starts from lit lenses.
        ticks(2);
        flipLever();
        // Ten ticks give the loop time to run out. Each relay passes the beam one step weaker, so
        // the two lenses cannot keep each other lit forever.
        ticks(10);
        assertFalse(world.method_8320(LENS).method_11654(LensBlock.LIT) || world.method_8320(relays.get(0)).method_11654(LensBlock.LIT));
    }

    @Test
    void raisedMirrorShieldRedirectsTheBeamAndTheClientTracesIt() {
        lensWithLever();
        place(ModBlocks.RECEIVER, RECEIVER, NORTH);
        flipLever();
        // Standing in the beam in cell x 3 (clear of cell 2's 0.2 margin), looking back against it and to the north.
        player.method_5808(3.7, 64, 0.5, 150F, 0F);
        player.method_6122(class_1268.field_5808, new class_1799(ModItems.MIRROR_SHIELD));
        // The shield stays raised while use is held, and within six ticks the reflected beam
        // powers the receiver.
        player.useItem(class_1268.field_5808);
        ticks(6);
        assertTrue(powered());
        // Lowering the shield ends the reflection, and eight ticks outlast the receiver's hold.
        player.releaseUseItem();
        ticks(8);
        assertFalse(powered());

        // A client world is built with no client instance and with the server's registries. The
        // mirror is set by hand to WEST_NORTH because this test never placed one on the server.
        class_638 client = new class_638(null, class_1937.field_25179, world.method_30349());
        client.method_8652(LENS, world.method_8320(LENS), 3);
        client.method_8652(MIRROR, ModBlocks.MIRROR.method_9564().method_11657(MirrorBlock.ORIENTATION, MirrorOrientation.WEST_NORTH), 3);
        client.method_8652(RECEIVER, world.method_8320(RECEIVER), 3);
        // One client tick lets the lens entity trace its path locally. The two segments are the
        // run east to the mirror and the run north to the receiver.
        client.tick();
        assertEquals(List.of(RECEIVER), ((LensBlockEntity) client.method_8321(LENS)).clientPath().receivers);
        assertEquals(2, ((LensBlockEntity) client.method_8321(LENS)).clientPath().segments.size());
    }

    @Test
    void generatedObservatoryPuzzleIsSolvedByTurningItsMirrors() {
        var observatory = world.method_30349().method_30530(class_7924.field_41246).method_40264(ModStructures.RUINED_OBSERVATORY).orElseThrow();
        // Generates the observatory at chunk 0,0 over flat terrain at height 64 with seed 42. It
        // then saves the first piece's data to read the rotation and origin it was built with.
        class_2487 nbt = world.method_27056().generateStructure(observatory, world, class_2794.flat(64), new class_1923(0, 0), 42L)
                .getChildren().get(0).method_14946(new class_6625());
        // Rot is read as an index into the rotation values, and OX, OY and OZ give the piece's
        // origin.
        class_2470 rot = class_2470.values()[nbt.method_10550("Rot")];
        class_2338 origin = new class_2338(nbt.method_10550("OX"), nbt.method_10550("OY"), nbt.method_10550("OZ"));
        // Turns a layout offset into a world cell by rotating it the way the piece was rotated, so
        // the offsets below hold for any rotation.
        BiFunction<Integer, Integer, class_2338> at = (x, z) -> {
            int[] w = ProceduralPiece.rotateOffset(rot, x, z);
            return origin.method_10069(w[0], 0, w[1]);
        };
        class_2338 receiver = at.apply(5, -3), firstMirror = at.apply(-3, 3), secondMirror = at.apply(-3, -3);
        player.method_5808(origin.method_10263() + 0.5, origin.method_10264(), origin.method_10260() + 0.5, 0F, 0F);
        // The lens sits at layout offset (-5, 3), and its lever is the cell above it.
        use(class_1799.field_8037, at.apply(-5, 3).method_10084(), EAST);
        ticks(2);
        assertTrue(world.method_8320(at.apply(-5, 3)).method_11654(LensBlock.LIT));
        // The generated mirrors start in the wrong orientation, so the lens lights but the
        // receiver stays off.
        assertFalse(world.method_8320(receiver).method_11654(ReceiverBlock.POWERED));
        // Three bare-hand turns of each mirror bring both to the orientation that carries the
        // beam. The count depends on their generated starting orientation.
        for (int i = 0; i < 3; i++) {
            use(class_1799.field_8037, firstMirror, EAST);
            use(class_1799.field_8037, secondMirror, EAST);
        }
        ticks(1);
        assertTrue(world.method_8320(receiver).method_11654(ReceiverBlock.POWERED));
        // Checks that the cells below the 3-by-3 square around the receiver, x 4 to 6 and z -4 to
        // -2, are all air, so the seal beneath it opened.
        for (int x = 4; x <= 6; x++) for (int z = -4; z <= -2; z++) assertTrue(world.method_8320(at.apply(x, z).method_10074()).method_26215());
        assertTrue(granted("seal"));
    }

    @Test
    void starKeyInTheLockOpensItsSealAndIsKeptByASpentLock() {
        class_2338 lock = new class_2338(0, 64, -2);
        // The three seal cells sit in a row through the lock: one to the west and two to the east.
        List<class_2338> seal = List.of(lock.method_10069(-1, 0, 0), lock.method_10069(1, 0, 0), lock.method_10069(1, 0, 0).method_10069(1, 0, 0));
        seal.forEach(p -> world.method_8652(p, ModBlocks.STAR_SEAL.method_9564(), 3));
        place(ModBlocks.STAR_LOCK, lock, NORTH);
        // A plain block on the lock is refused with the locked sound and message, and every seal
        // cell stays solid.
        use(new class_1799(class_2246.field_10340), lock, NORTH);
        assertTrue(played(ModSounds.SEAL_LOCKED));
        assertEquals("block.taltaro.star_lock.locked", player.overlayMessages.get(0).getString());
        assertTrue(seal.stream().noneMatch(p -> world.method_8320(p).method_26215()));
        class_1799 key = new class_1799(ModItems.STAR_KEY);
        use(key, lock, NORTH);
        // The one-item key stack empties, so the lock uses up the key.
        assertTrue(key.method_7960());
        assertTrue(played(ModSounds.SEAL_UNLOCK) && played(ModSounds.SEAL_OPEN));
        assertTrue(seal.stream().allMatch(p -> world.method_8320(p).method_26215()));
        assertTrue(granted("seal"));

        // Clearing the recorded sounds makes the last check see only what the second key causes.
        world.sounds.clear();
        class_1799 second = new class_1799(ModItems.STAR_KEY);
        use(second, lock, NORTH);
        assertEquals(1, second.method_7947(), "a spent lock keeps the key");
        assertFalse(played(ModSounds.SEAL_UNLOCK));
    }

    @Test
    void beamExposesALurkerAndOpensTheCoreOfTheEclipsedInPhaseThree() {
        world.method_29199(18000);
        lensWithLever();
        LurkerEntity lurker = ModEntities.LURKER.method_5883(world);
        // The lurker, hollowed and Eclipsed stand at x 3.5, 6.5 and 9.5 on z 0.5, all in the
        // lens's eastbound row.
        lurker.method_5808(3.5, 64, 0.5, 0F, 0F);
        world.method_8649(lurker);
        HollowedEntity hollowed = ModEntities.HOLLOWED.method_5883(world);
        hollowed.method_5808(6.5, 64, 0.5, 0F, 0F);
        world.method_8649(hollowed);
        EclipsedEntity eclipsed = ModEntities.THE_ECLIPSED.method_5883(world);
        eclipsed.method_5808(9.5, 64, 0.5, 0F, 0F);
        // Phase 3 goes in through saved data: the entity is saved, Phase is overwritten with 3,
        // and the data is loaded back before spawning.
        class_2487 saved = eclipsed.method_5647(new class_2487());
        saved.method_10567("Phase", (byte) 3);
        eclipsed.method_5651(saved);
        world.method_8649(eclipsed);
        float health = eclipsed.method_6032();
        ticks(6);
        assertFalse(lurker.method_31481() || eclipsed.isExposed());
        // Before the beam, a 10-point hit from the player is refused and health does not change.
        assertFalse(eclipsed.method_5643(world.method_48963().method_48802(player), 10F));
        assertEquals(health, eclipsed.method_6032());
        flipLever();
        ticks(2);
        assertTrue(eclipsed.isExposed() && played(ModSounds.ECLIPSED_EXPOSED));
        assertTrue(eclipsed.method_5643(world.method_48963().method_48802(player), 10F));
        assertTrue(eclipsed.method_6032() < health);
        ticks(4);
        // The lurker is removed four ticks after the Eclipsed is exposed, not at the same moment.
        assertTrue(lurker.method_31481() && played(ModSounds.LURKER_DISSOLVE));
        // Other beam-harmed mobs take 2 starlight and Blindness in the first 4 ticks of every 20.
        assertEquals(hollowed.method_6063(), hollowed.method_6032());
        // Moves on to the next multiple of 20 in world time, the start of a harm cycle. For
        // example, a time ending in 13 runs 7 ticks.
        ticks(20 - (int) (world.method_8510() % 20));
        // The result is 2 × 0.96 = 1.92 health below maximum.
        assertEquals(hollowed.method_6063() - 2F * 0.96F, hollowed.method_6032(), 1e-4); // armour 2 takes 4%
        assertTrue(hollowed.method_6059(class_1294.field_5919));
    }

    @Test
    void beamPassesVanillaGlassIntoAReceiver() {
        lensWithLever();
        // Glass at x 2 stands between the lens at x 0 and the receiver at x 4. One tick after the
        // flip the receiver is powered, so the beam passes through glass.
        world.method_8652(new class_2338(2, 64, 0), class_2246.field_10033.method_9564(), 3);
        class_2338 receiver = new class_2338(4, 64, 0);
        place(ModBlocks.RECEIVER, receiver, EAST);
        flipLever();
        ticks(1);
        assertTrue(world.method_8320(receiver).method_11654(ReceiverBlock.POWERED));
    }
}
