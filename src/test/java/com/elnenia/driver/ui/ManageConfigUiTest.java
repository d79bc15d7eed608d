/*
 * Checks the system settings screen against a temporary config copy. A valid submit updates
 * DriverFinal and the file together, while a missing key or a non-numeric countdown leaves both
 * untouched. Comparing the copy's bytes before and after run() shows that no write happened.
 */
package com.elnenia.driver.ui;

import static com.elnenia.driver.ui.DriverScreens.*;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.elnenia.driver.basic.DriverFinal;
import com.elnenia.driver.ui.bar.ModuleItem;

public class ManageConfigUiTest {

	private File config;

	@Before
	public void copySettings() throws Exception {
		config = useCopyOfSettings();
	}

	@After
	public void restore() {
		restoreSettings(config);
	}

	/** Edited fields and a disabled module are written, live at once and read back at the next start. */
	@Test
	public void submitWritesSettingsThatAreReadBack() throws Exception {
		run(() -> {
			ManageConfigUi settings = show(ManageConfigUi.class);
			((Text) field(settings, "txtStationName")).setText("新站");
			click((Text) field(settings, "txtKey"));
			type("K1");
			// The first ModuleItem on screen is checked against modules.get(1), not get(0).
			// Clicking its status label turns that module's status to 0.
			click((Control) field(all(settings, ModuleItem.class).get(0), "lbStatus"));
			press("提交");
			assertEquals("提交系统设置成功", text(field(settings, "lbMessage")));
			// The new values must be live in DriverFinal right after the submit, before any
			// reload.
			assertEquals("K1 新站 0", DriverFinal.SYS_KEY + " " + DriverFinal.STATION_NAME + " " + DriverFinal.modules.get(1).getStatus());
		});
		// This reload is what shows the values were written to the copy and read back from it.
		DriverFinal.modules.clear();
		DriverFinal.initializeConfig();
		// The module code confirms that index 1 still holds the same module after the reload, not
		// merely some module whose status is 0.
		assertEquals("K1 新站 report-properties 0", DriverFinal.SYS_KEY + " " + DriverFinal.STATION_NAME + " "
				+ DriverFinal.modules.get(1).getModuleCode() + " " + DriverFinal.modules.get(1).getStatus());
	}

	/** A required field left empty (the shipped key is empty) stops the submit before anything is written. */
	@Test
	public void emptyKeyIsNotSubmitted() throws Exception {
		// The raw bytes are read before run() so that any write during the steps would show up in
		// the comparison.
		byte[] before = Files.readAllBytes(config.toPath());
		run(() -> {
			ManageConfigUi settings = show(ManageConfigUi.class);
			press("提交");
			assertEquals("请设置注册码", text(field(settings, "lbMessage")));
		});
		// Comparing the bytes as UTF-8 strings gives a readable difference if the test fails.
		assertEquals(new String(before, "utf-8"), new String(Files.readAllBytes(config.toPath()), "utf-8"));
	}

	/** A countdown that is no number fails the submit before anything is written or set. */
	@Test
	public void nonNumericCountdownChangesNothing() throws Exception {
		byte[] before = Files.readAllBytes(config.toPath());
		run(() -> {
			ManageConfigUi settings = show(ManageConfigUi.class);
			click((Text) field(settings, "txtKey"));
			type("K1");
			click((Text) field(settings, "txtCountdown"));
			// "1X" is typed on the keyboard so that the countdown cannot be parsed as a number.
			type("1X");
			// The failure also opens a message box, so the escape is queued before the submit.
			escapeNextMessageBox();
			press("提交");
			// SYS_KEY is still the shipped value even though K1 was typed, and COUNT_DOWN is still
			// 60. This shows nothing was set before the failure.
			assertEquals("提交系统设置失败 [] 60", text(field(settings, "lbMessage")) + " [" + DriverFinal.SYS_KEY + "] " + DriverFinal.COUNT_DOWN);
		});
		assertEquals(new String(before, "utf-8"), new String(Files.readAllBytes(config.toPath()), "utf-8"));
	}
}
