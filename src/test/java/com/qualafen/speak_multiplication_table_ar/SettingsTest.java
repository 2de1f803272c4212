/*
 * Checks the backup setup by reflection: the manifest must name BackupAgent, and the agent's
 * onCreate must register a SharedPreferences helper under Q.PREF_BACK_KEY that covers only
 * Q.PREF_FILE. It then writes to that file directly and reads it back through PrefManager.
 */
package com.qualafen.speak_multiplication_table_ar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.backup.BackupAgentHelper;
import android.content.Context;
import android.content.ContextWrapper;

import com.qualafen.speak_multiplication_table_ar.helpers.BackupAgent;
import com.qualafen.speak_multiplication_table_ar.helpers.Q;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

/** Job 8: the registered backup agent backs up the file that PrefManager reads. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField searches only the object's own class, so owner must be an instance of
        // the class that declares the field.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void backupAgentCoversThePreferenceFile() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(BackupAgent.class.getName(), app.getApplicationInfo().backupAgentName);

        BackupAgent agent = new BackupAgent();
        // An agent made with new has no base context, and attachBaseContext is protected, so
        // reflection attaches the application before onCreate needs it.
        Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        attach.invoke(agent, app);
        agent.onCreate();
        Object dispatcher = BackupAgentHelper.class.getMethod("getDispatcher").invoke(agent);
        // The dispatcher keeps its helpers in a map keyed by the key each helper was added under.
        Object helper = ((Map<?, ?>) field(dispatcher, "mHelpers")).get(Q.PREF_BACK_KEY);
        // The array must hold exactly the one file name, so an added or missing file fails.
        assertArrayEquals(new String[] {Q.PREF_FILE}, (String[]) field(helper, "mPrefGroups"));

        // Before any write the key is absent and the default "FALSE" comes back; after "TRUE" is
        // committed to the same file, a new PrefManager reads it.
        assertEquals("FALSE", new PrefManager(app).getString("SUBSCRIBED"));
        app.getSharedPreferences(Q.PREF_FILE, Context.MODE_PRIVATE).edit()
                .putString("SUBSCRIBED", "TRUE").commit();
        assertEquals("TRUE", new PrefManager(app).getString("SUBSCRIBED"));
    }
}
