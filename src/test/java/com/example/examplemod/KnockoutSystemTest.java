/*
 * JUnit tests that load the mod into a test server and client, then drive it through events,
 * ticks, key presses, clicks, network messages and commands while checking what players see and
 * receive. JUnit builds a new instance for each test, so every test gets its own server, world and
 * temporary config folder, and load() runs the mod's loader on the client side before each one.
 * Helpers create players, knock one down, post events, and read back chat lines or the newest
 * packet of a type.
 */
package com.example.examplemod;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;

import net.minecraft.client.*;
import net.minecraft.entity.player.*;
import net.minecraft.init.*;
import net.minecraft.item.*;
import net.minecraft.network.play.server.*;
import net.minecraft.server.*;
import net.minecraft.util.*;
import net.minecraft.world.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.client.model.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.fml.common.*;
import net.minecraftforge.fml.common.eventhandler.*;
import net.minecraftforge.fml.common.registry.*;
import net.minecraftforge.fml.relauncher.*;

import org.junit.*;
import org.junit.rules.*;
import org.lwjgl.input.*;

/** CaptureHandler keeps per-player state across loads, so each test has players of its own. */
public class KnockoutSystemTest {
    /**
     * A new folder for each test; load() gives it to the loader as the config directory, so each
     * test starts from a freshly written config file.
     */
    @Rule
    public TemporaryFolder config = new TemporaryFolder();
    private final MinecraftServer server = new MinecraftServer();
    private final WorldServer world = new WorldServer(server);
    private Minecraft mc;

    @Before
    public void load() throws Exception {
        // Loading as the client also sets up models, key bindings and the client-handled message,
        // which the first test checks.
        Loader.load(ExampleMod.class.getName(), Side.CLIENT, config.getRoot(), server);
        mc = Minecraft.func_71410_x();
        mc.field_71441_e = world;
    }

    private EntityPlayerMP player(String name) {
        return new EntityPlayerMP(world, name);
    }

    /** A player at 5 of 20 HP after one tick, the local one when asked. */
    private EntityPlayerMP downed(String name, boolean local) {
        EntityPlayerMP player = player(name);
        if (local) mc.field_71439_g = player;
        // 5 of 20 HP is 0.25, which equals the default threshold, and the config knocks a player
        // out at or below it, so one tick is enough.
        player.func_70606_j(5);
        player.tick();
        return player;
    }

    /**
     * Forge's post returns true when a handler cancelled the event.
     */
    private static boolean post(Event event) {
        return MinecraftForge.EVENT_BUS.post(event);
    }

    /**
     * Matches on the ending so that any colour code or name in front of the text still counts.
     */
    private static boolean told(EntityPlayerMP player, String text) {
        return player.messages.stream().anyMatch(m -> m.endsWith(text));
    }

    /**
     * Keeps the last matching packet in send order, or null when none of that type was sent.
     */
    private static <T> T last(EntityPlayerMP player, Class<T> type) {
        return player.field_71135_a.packets.stream().filter(type::isInstance).map(type::cast).reduce((a, b) -> b).orElse(null);
    }

    @Test
    public void loadsOnClientAndDedicatedServer() throws Exception {
        assertEquals("knockoutsystem:pain_healer#inventory", ModelLoader.models.get(ForgeRegistries.ITEMS.get(0)).toString());
        assertEquals("knockoutsystem:pain_heartbeat", ForgeRegistries.SOUND_EVENTS.get(0).getRegistryName().toString());
        // Three message ids are registered, and id 3 is the one expected to be handled on the
        // client.
        assertEquals("[1, 2, 3]", ExampleMod.network.messages.keySet().toString());
        assertEquals(Side.CLIENT, ExampleMod.network.messages.get(3)[1]);
        // The second key binding defaults to H, the hide key that the overlay mentions.
        assertEquals("H", mc.field_71474_y.keyBindings.get(1).getDisplayName());
        assertTrue(server.commands.containsKey("painhp"));
        // Reloading as a dedicated server must leave the client's key bindings empty, which shows
        // that no client-only setup ran.
        Loader.load(ExampleMod.class.getName(), Side.SERVER, config.getRoot(), server);
        assertTrue(Minecraft.func_71410_x().field_71474_y.keyBindings.isEmpty());
    }

    @Test
    public void knockOutAlertsSlowsLocksAndSignalsOnlyThatPlayer() {
        EntityPlayerMP bob = player("Bob");
        EntityPlayerMP alice = downed("Alice", true);
        // Bob exists before Alice goes down, so this checks that other players are alerted.
        assertTrue(told(bob, "Alice is knocked out!"));
        assertTrue(mc.field_71462_r instanceof GuiPainOverlay);
        assertEquals(6, alice.activePotions.get(MobEffects.field_76421_d).amplifier);
        // The tiny border and the heartbeat sound go to Alice only; Bob receives no border packet.
        assertEquals(0.1, last(alice, SPacketWorldBorder.class).diameter, 0);
        assertEquals("knockoutsystem:pain_heartbeat", last(alice, SPacketCustomSound.class).soundName);
        assertNull(last(bob, SPacketWorldBorder.class));
        assertTrue(world.particles.contains(EnumParticleTypes.REDSTONE));
        // While Alice is down, a tick resets slot 7 to 0 and x 3 to 0, heal(10) is cancelled so 5
        // HP remains, and a jump leaves no upward speed, giving "0 0.0 5.0 0.0".
        alice.field_71071_by.field_70461_c = 7;
        alice.field_70165_t = 3;
        alice.tick();
        alice.heal(10);
        alice.jump();
        assertEquals("0 0.0 5.0 0.0", alice.field_71071_by.field_70461_c + " " + alice.field_70165_t + " " + alice.func_110143_aJ() + " " + alice.field_70181_x);
        assertTrue(post(new AttackEntityEvent(alice)));
        // On the client, the jump input of a downed player is cleared as well.
        MovementInput input = new MovementInput();
        input.field_78901_c = true;
        post(new InputUpdateEvent(alice, input));
        assertFalse(input.field_78901_c);
    }

    @Test
    public void recoveryRestoresBorderDismountsAndResetsTheClient() {
        EntityPlayerMP dora = downed("Dora", true);
        // Dora rides Dan, so her recovery must also dismount her.
        dora.func_184205_a(player("Dan"), true);
        mc.runTick();
        // Set by hand so that the test can see recovery clear it.
        KeyInputHandler.isGuiMasked = true;
        // 20 of 20 HP is far above the threshold, so the next tick ends the knockout.
        dora.func_70606_j(20);
        dora.tick();
        assertTrue(told(dora, "You regain consciousness!"));
        assertEquals(6.0E7, last(dora, SPacketWorldBorder.class).diameter, 0);
        assertFalse(dora.func_184218_aH());
        // The client sees the recovery on its next tick: the screen is closed, the cooldown is
        // zero and the mask is cleared.
        mc.runTick();
        assertTrue(mc.field_71462_r == null && KeyInputHandler.cooldownTicks == 0 && !KeyInputHandler.isGuiMasked);
    }

    @Test
    public void screenCountsDownAndOnlyTheHideKeyKeepsItClosed() throws Exception {
        downed("Erin", true);
        mc.runTick();
        mc.runTick();
        mc.render();
        assertTrue(mc.field_71462_r.drawnText.contains("\u00a77Wait for help or give up \u00a78([H] to hide)"));
        // The button shows the default suicideCooldown of 30 seconds.
        assertTrue(mc.field_71462_r.drawnText.contains("Give Up (30s)"));
        // Escape closes a plain screen, but the overlay keeps itself open.
        mc.pressKey('\0', Keyboard.KEY_ESCAPE);
        assertNotNull(mc.field_71462_r);
        mc.func_147108_a(null);
        // The next tick reopens the overlay, so the following H press reaches the screen itself,
        // and the screen then stays hidden.
        mc.runTick();
        mc.pressKey('h', Keyboard.KEY_H);
        mc.runTick();
        assertNull(mc.field_71462_r);
        // With no screen open, H goes through the key binding and brings the overlay back.
        mc.pressKey('h', Keyboard.KEY_H);
        assertTrue(mc.field_71462_r instanceof GuiPainOverlay);
    }

    @Test
    public void firstPersonHidesTheRiddenViewOnly() {
        EntityPlayerMP finn = downed("Finn", true);
        EntityPlayerMP gus = player("Gus");
        EntityPlayerMP hank = player("Hank");
        // Finn rides Gus and Hank rides Finn.
        finn.func_184205_a(gus, true);
        hank.func_184205_a(finn, true);
        // In first person, the downed local player, the player riding him and the hand are all
        // cancelled, while Gus, who carries Finn, is still drawn.
        assertTrue(post(new RenderPlayerEvent.Pre(finn)) && post(new RenderPlayerEvent.Pre(hank)) && post(new RenderHandEvent()));
        assertFalse(post(new RenderPlayerEvent.Pre(gus)));
        // In third-person view none of these render events is cancelled.
        mc.field_71474_y.field_74320_O = 1;
        assertFalse(post(new RenderPlayerEvent.Pre(finn)) || post(new RenderPlayerEvent.Pre(hank)) || post(new RenderHandEvent()));
    }

    @Test
    public void configIsWrittenWithDefaultsReadAndClamped() throws Exception {
        String written = new String(Files.readAllBytes(new File(config.getRoot(), "knockoutsystem.cfg").toPath()));
        assertTrue(written.matches("(?s).*painThreshold=0.25.*healPercentage=0.5.*suicideCooldown=30.*"));
        File own = config.newFolder();
        // The custom file sets a threshold of 0.5, a healPercentage of 7 that is clamped to its
        // maximum of 1.0, and a suicideCooldown of x that is not a number, so 30 is kept.
        Files.write(new File(own, "knockoutsystem.cfg").toPath(), "S:painThreshold=0.5\nS:healPercentage=7\nI:suicideCooldown=x".getBytes());
        Loader.load(ExampleMod.class.getName(), Side.SERVER, own, server);
        assertEquals("1.0 30", ModConfig.healPercentage + " " + ModConfig.suicideCooldown);
        EntityPlayerMP ivy = player("Ivy");
        // 10 of 20 HP is 0.5, which is at the loaded threshold, so Ivy counts as in pain even
        // before any tick.
        ivy.func_70606_j(10);
        assertTrue(CaptureHandler.isPlayerInPain(ivy));
    }

    @Test
    public void painhpSetsTheThresholdAndRejectsBadInput() {
        EntityPlayerMP jon = player("Jon");
        // Runs a valid value, a non-number, an out-of-range value and a missing argument; each
        // failure sends one red message after the first confirmation.
        for (String line : new String[] {"/painhp 30", "/painhp abc", "/painhp 150", "/painhp"}) server.executeCommand(jon, line);
        // Only the first command changed the threshold.
        assertEquals(0.30F, ModConfig.painThreshold, 1e-6);
        assertTrue(jon.messages.get(1).contains("'abc' is not a number") && jon.messages.get(2).contains("'150'"));
        // The usage error begins with the red colour code that the server adds to command errors.
        assertEquals("\u00a7cUsage: /painhp <percent>", jon.messages.get(3));
    }

    @Test
    public void painHealerRevivesADownedPlayer() {
        EntityPlayerMP kim = downed("Kim", false);
        EntityPlayerMP lea = player("Lea");
        // Slot 0 is the selected slot by default, so Lea holds the two healers.
        lea.field_71071_by.slots[0] = new ItemStack(ExampleMod.painHealer, 2);
        // The use is cancelled and heals Kim to 10, which is 0.5 healPercentage times 20 max HP,
        // using up one healer.
        assertTrue(post(new PlayerInteractEvent.EntityInteract(lea, kim)));
        assertEquals(10, kim.func_110143_aJ(), 0);
        assertEquals(1, lea.field_71071_by.slots[0].count);
        assertTrue(world.particles.contains(EnumParticleTypes.HEART));
        assertTrue(told(lea, "You have stabilized and revived Kim to 50% HP!"));
        // Kim is no longer down, so a second use is left alone.
        assertFalse(post(new PlayerInteractEvent.EntityInteract(lea, kim)));
        // In creative mode, reviving Max uses no healer, so the count stays at 1.
        lea.creative = true;
        post(new PlayerInteractEvent.EntityInteract(lea, downed("Max", false)));
        assertEquals(1, lea.field_71071_by.slots[0].count);
    }

    @Test
    public void carryKeyPicksUpAndReleasesADownedPlayerNearby() throws Exception {
        EntityPlayerMP otto = player("Otto");
        mc.field_71439_g = otto;
        EntityPlayerMP pia = player("Pia");
        EntityPlayerMP quinn = player("Quinn");
        // Pia stands 2 blocks from Otto at the origin and Quinn 20 blocks away.
        pia.func_70634_a(2, 0, 0);
        quinn.func_70634_a(20, 0, 0);
        // Pia is still healthy, so the carry key picks no one up.
        mc.pressKey('x', Keyboard.KEY_X);
        assertFalse(pia.func_184218_aH());
        // At 5 HP Pia counts as down straight away, before any tick.
        pia.func_70606_j(5);
        mc.pressKey('x', Keyboard.KEY_X);
        assertTrue(told(otto, "You are now carrying Pia!") && told(pia, "You have been captured by Otto!"));
        // Quinn, a bystander, is sent the passenger list that holds Pia, so other players see the
        // carry.
        assertEquals(pia, last(quinn, SPacketSetPassengers.class).passengers.get(0));
        otto.tick();
        // After one tick the carrier has the effect at amplifier 1.
        assertEquals(1, otto.activePotions.get(MobEffects.field_76421_d).amplifier);
        assertTrue(post(new PlayerInteractEvent.RightClickItem(otto)));
        otto.field_70173_aa = 2;
        // Pia's own attempt to dismount is refused while she is carried.
        pia.func_184210_p();
        assertTrue(pia.func_184218_aH());
        // Pressing the key again releases Pia at Otto's position, x 1.
        otto.field_70165_t = 1;
        mc.pressKey('x', Keyboard.KEY_X);
        assertEquals(1, pia.field_70165_t, 0);
        assertFalse(pia.func_184218_aH());
        assertTrue(told(otto, "You have released your prisoner.") && told(pia, "You have been released."));
    }

    @Test
    public void giveUpUnlocksAfterTheCooldownAndOnlyKillsADownedPlayer() throws Exception {
        EntityPlayerMP tia = downed("Tia", true);
        mc.runTick();
        // The Give Up button at the middle of the 427 by 240 screen does nothing before the
        // cooldown ends.
        mc.click(213, 120);
        assertEquals(5, tia.func_110143_aJ(), 0);
        // 600 client ticks make 30 seconds at 20 ticks a second, the default cooldown.
        for (int i = 0; i < 600; i++) mc.runTick();
        // The click now closes the screen and kills Tia.
        mc.click(213, 120);
        assertNull(mc.field_71462_r);
        assertEquals(0, tia.func_110143_aJ(), 0);
        assertFalse(CaptureHandler.isPlayerInPain(tia));
        // A creative player at 5 HP is not killed by a direct Give Up request.
        tia.func_70606_j(5);
        tia.creative = true;
        ExampleMod.network.sendToServer(new PacketSuicide());
        assertEquals(5, tia.func_110143_aJ(), 0);
    }
}
