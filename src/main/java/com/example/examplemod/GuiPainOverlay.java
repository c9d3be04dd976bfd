/*
 * Full-screen overlay shown to a downed client player. Each screen tick rechecks isPlayerInPain
 * and closes the screen once it is false; otherwise it labels and enables the single button from
 * KeyInputHandler.cooldownTicks. Clicking the button at zero cooldown sends PacketSuicide. Escape
 * is ignored, while the hide key sets KeyInputHandler.isGuiMasked so KeyInputHandler stops
 * reopening the screen.
 */
package com.example.examplemod;

import java.io.IOException;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.util.text.TextFormatting;

import org.lwjgl.input.Keyboard;

public class GuiPainOverlay extends GuiScreen {
    private GuiButton buttonSuicide;

    @Override
    public void func_73866_w_() {
        field_146292_n.clear();
        buttonSuicide = new GuiButton(1, field_146294_l / 2 - 100, field_146295_m / 2 - 10, 200, 20, "Give Up");
        // The button starts disabled; the first update tick decides whether to enable it.
        buttonSuicide.field_146124_l = false; 
        field_146292_n.add(buttonSuicide);
    }

    @Override
    public void func_73876_c() {
        super.func_73876_c();
        if (field_146297_k.field_71439_g != null && CaptureHandler.isPlayerInPain(field_146297_k.field_71439_g)) {
            int currentCooldown = KeyInputHandler.cooldownTicks;
            
            if (currentCooldown > 0) {
                // Ticks are rounded up to whole seconds at 20 per second: 21 ticks show 2s, 20
                // show 1s, and 1 shows 1s.
                int secondsLeft = (int) Math.ceil(currentCooldown / 20.0);
                buttonSuicide.field_146126_j = "Give Up (" + secondsLeft + "s)";
                buttonSuicide.field_146124_l = false;
            } else {
                buttonSuicide.field_146126_j = TextFormatting.RED + "Give Up";
                buttonSuicide.field_146124_l = true;
            }
        } else {
            field_146297_k.func_147108_a(null);
        }
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        // Checked before super so the hide key is handled here, while other keys still reach
        // super.
        if (keyCode == KeyInputHandler.keyBindToggleGui.func_151463_i()) {
            KeyInputHandler.isGuiMasked = true;
            field_146297_k.func_147108_a(null); 
            return;
        }
        // Escape does not close the overlay
        if (keyCode == Keyboard.KEY_ESCAPE) {
            return; 
        }
        super.func_73869_a(typedChar, keyCode);
    }

    @Override
    protected void func_146284_a(GuiButton button) throws IOException {
        // Only allow giving up once the cooldown has run out
        if (button.field_146127_k == 1 && KeyInputHandler.cooldownTicks <= 0) {
            ExampleMod.network.sendToServer(new PacketSuicide());
            field_146297_k.func_147108_a(null);
        }
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_73733_a(0, 0, field_146294_l, field_146295_m, 0x66550000, 0xAA220000);

        func_73732_a(field_146289_q, TextFormatting.RED + "" + TextFormatting.BOLD + "YOU ARE KNOCKED OUT",
                field_146294_l / 2, field_146295_m / 2 - 40, 0xFFFFFF);

        String keyName = KeyInputHandler.keyBindToggleGui.getDisplayName();
        func_73732_a(field_146289_q, TextFormatting.GRAY + "Wait for help or give up " + TextFormatting.DARK_GRAY + "([" + keyName + "] to hide)",
                field_146294_l / 2, field_146295_m / 2 - 25, 0xFFFFFF);

        // Drawn last so the button sits over the background and text.
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }

    @Override
    public boolean func_73868_f() { return false; }
}
