/*
 * Exercises the framework's local storage and engine info on a launched game activity under
 * Robolectric. It covers the cache-file helpers on FatApp, the keychain strings backed by shared
 * preferences, the staged save container, and FatAppProcess's info lookups and engine callbacks.
 * Each test starts from GameStart.launch in start, so the cache directory and the process
 * singleton exist before any call.
 */
package com.welletec.android.framework;

import static com.welletec.android.framework.FatAppLocalSaveContainer.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.welletec.android.GameStart;
import com.welletec.android.library.FatApp;

import fatappengine.Engine;

import java.io.File;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Method;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContextImpl;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {
  @Before
  public void start() throws Exception {
    GameStart.launch();
  }

  /**
   * Lifts access checks on a reflected method or field and returns it, so a private member can be
   * fetched and opened in one expression.
   */
  private static <T extends AccessibleObject> T open(T member) {
    member.setAccessible(true);
    return member;
  }

  @Test
  public void cacheFileIsWrittenReadAndRemoved() {
    byte[] data = {1, 2, 3};
    FatApp.WriteCacheFile("a.bin", data);
    assertTrue(FatApp.HaveCacheFile("a.bin"));
    assertArrayEquals(data, FatApp.ReadCacheFile("a.bin"));
    FatApp.RemoveCacheFile("a.bin");
    assertFalse(FatApp.HaveCacheFile("a.bin"));
  }

  @Test
  public void cacheFileRefusesMissingFilesAndFolders() {
    assertNull(FatApp.ReadCacheFile("missing"));
    // A real directory takes this name under the cache directory, so the write below meets a
    // folder rather than a file.
    File folder = new File(FatApp.cacheDir, "folder");
    assertTrue(folder.mkdir());
    // Writing over a folder must leave it a directory, and Have and Read then both treat the name
    // as having no cache file.
    FatApp.WriteCacheFile("folder", new byte[] {1});
    assertTrue(folder.isDirectory());
    assertFalse(FatApp.HaveCacheFile("folder"));
    assertNull(FatApp.ReadCacheFile("folder"));
  }

  @Test
  public void keychainKeepsStringsAcrossReopenedPrefs() throws Exception {
    FatAppKeychain.SetKCS("token", "abc");
    // Drops the process's open prefs, so the next read loads them from their file.
    ShadowContextImpl.reset();
    assertEquals("abc", FatAppKeychain.GetKCS("token"));
    FatAppKeychain.RemoveKCS("token");
    assertNull(FatAppKeychain.GetKCS("token"));
  }

  @Test
  public void saveContainerStagesChangesUntilCommit() {
    // A NaN with payload bits set; comparing raw bits later checks that commit keeps this exact
    // pattern rather than a canonical NaN.
    long nan = 0x7ff8000000000123L;
    setBool("b", true);
    setInteger("i", 7);
    setDouble("nan", Double.longBitsToDouble(nan));
    setDouble("zero", -0.0);
    setString("s", "x");
    // Before commit the sets are only staged, so every getter still answers its default: false, 0,
    // positive zero and null.
    assertFalse(contains("s") || getBool("b"));
    assertEquals(0, getInteger("i"));
    // Raw bits 0 are +0.0, not the staged -0.0, which shows the staged value is not yet visible.
    assertEquals(0L, Double.doubleToRawLongBits(getDouble("zero")));
    assertNull(getString("s"));
    commit();
    assertTrue(contains("s") && getBool("b"));
    assertEquals(7, getInteger("i"));
    assertEquals(nan, Double.doubleToRawLongBits(getDouble("nan")));
    // Long.MIN_VALUE is the raw pattern of -0.0, so the sign bit survived the commit.
    assertEquals(Long.MIN_VALUE, Double.doubleToRawLongBits(getDouble("zero")));
    assertEquals("x", getString("s"));
    // The remove is staged as well; the value stays readable until the next commit.
    remove("s");
    assertEquals("x", getString("s"));
    commit();
    assertFalse(contains("s"));
    assertNull(getString("s"));
  }

  @Test
  public void processAnswersInfoAndRunsEngineCallbacks() throws Exception {
    // getInfoStrings is private and static, hence invoked with a null receiver; it answers each
    // requested key in order, here null for 7.
    Method info = open(FatAppProcess.class.getDeclaredMethod("getInfoStrings", int[].class));
    String userId = FatAppProcess.getInstance().getInfo(4122);
    assertArrayEquals(new String[] {"FatApp Game", null, userId}, (String[]) info.invoke(null, new int[] {16553, 7, 4122}));
    // Empties the recorded native calls, so the lookup's call to b is the first one logged.
    Engine.clear();
    // lookupInfo returns null here and passes the key to the engine's b call as a one-element int
    // array.
    assertNull(FatAppProcess.getInstance().lookupInfo(45654));
    assertArrayEquals(new int[] {45654}, (int[]) Engine.calls("b").get(0).args[0]);
    // createRunnable wraps a long; running the result calls the engine's c with that same value,
    // 99 here.
    Method runnable = open(FatAppProcess.class.getDeclaredMethod("createRunnable", long.class));
    ((Runnable) runnable.invoke(null, 99L)).run();
    assertEquals(99L, Engine.calls("c").get(0).args[0]);
  }
}
