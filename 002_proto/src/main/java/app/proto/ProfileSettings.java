/*
 * Holds a settings record made of flagged scalars, strings, nested records and lists, with one
 * shared default instance whose lists are empty and nested values are their own types' defaults.
 * Each optional value pairs with a boolean has-flag that the getters expose and that the writer,
 * the size sum and the check in b() all consult. a(g) hands each flagged value and each list
 * element to the output in ascending number order. a() totals the matching sizes once and caches
 * the total, and b() reports false if any checked nested record fails its own b(). Builders come
 * from SettingsBuilder10, which parseFrom also uses to read bytes.
 */
package app.proto;

import com.google.a.an;
import com.google.a.bg;
import com.google.a.bl;
import com.google.a.br;
import com.google.a.bs;
import com.google.a.bu;
import com.google.a.g;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class ProfileSettings
  extends bg
{
  /**
   * Returned by getDefaultInstance, getDefaultInstanceForType and u(); made by the package-private
   * constructor, so every flag is false, numbers are zero, strings are empty and lists are empty.
   */
  private static final ProfileSettings defaultInstance = new ProfileSettings();
  /**
   * Presence flags; several gate a value with a different name: hasTertiary gates legacyMode,
   * hasQuota gates count, hasRetry gates title, hasTimeout gates label, hasDebug gates extent,
   * hasVerbose gates mark, and hasReady gates ready.
   */
  boolean hasStamp;
  boolean hasStartSpec;
  boolean hasFinishSpec;
  boolean hasLevel;
  boolean hasRank;
  boolean hasReady;
  boolean hasActive;
  boolean hasDepth;
  boolean hasWidth;
  boolean hasPrimary;
  boolean hasSecondary;
  boolean hasTertiary;
  boolean hasQuota;
  boolean hasRetry;
  boolean hasTimeout;
  boolean hasDebug;
  boolean hasVerbose;
  /**
   * Nested values start at their types' default instances rather than null, so an untouched record
   * returns those defaults from its getters.
   */
  CacheOptions primaryMode = CacheOptions.getDefaultInstance();
  CacheOptions secondaryMode = CacheOptions.getDefaultInstance();
  boolean legacyMode = false;
  /**
   * Lists start as the shared immutable empty list, so callers of the getters must not add to
   * them; on the default instance, the loops in b(), a(g) and a() do nothing.
   */
  List<Options2> items = Collections.emptyList();
  List<Snapshot8> chunks = Collections.emptyList();
  /**
   * Exposed through getExtras and written under number 6, while chunks uses number 5; b() checks
   * both lists.
   */
  List<Snapshot8> unusedChunks = Collections.emptyList();
  List<Session> notes = Collections.emptyList();
  int count = 0;
  String title = "";
  String label = "";
  List<Stats9> rules = Collections.emptyList();
  List<Stats9> ruleSet = Collections.emptyList();
  Metrics extent = Metrics.getDefaultInstance();
  int mark = 0;
  List<Record2> firstGroup = Collections.emptyList();
  List<Record2> secondGroup = Collections.emptyList();
  List<Record2> thirdGroup = Collections.emptyList();
  long stamp = 0L;
  Settings5 startSpec = Settings5.getDefaultInstance();
  Settings5 finishSpec = Settings5.getDefaultInstance();
  int level = 0;
  int rank = 0;
  boolean ready = false;
  boolean active = false;
  int depth = 0;
  int width = 0;
  /**
   * -1 means a() has not totalled yet; after the first call the stored total is reused, so fields
   * must not change once a() has run on this instance.
   */
  private int cachedSize = -1;
  
  /**
   * t, u and v forward to createBuilder, getDefaultInstanceForType and newBuilderInstance, so t()
   * gives an empty builder and v() gives one seeded with this record.
   */
  public bs t()
  {
    return createBuilder();
  }
  
  public br u()
  {
    return getDefaultInstanceForType();
  }
  
  public bu v()
  {
    return newBuilderInstance();
  }
  
  /**
   * Runs once at class initialization, before descriptor() or q() can read the ConfigProto fields
   * they return; getDescriptor is called before assignDescriptors.
   */
  static
  {
    ConfigProto.getDescriptor();
    ConfigProto.assignDescriptors();
  }
  
  ProfileSettings() {}
  
  public static ProfileSettings getDefaultInstance()
  {
    return defaultInstance;
  }
  
  public ProfileSettings getDefaultInstanceForType()
  {
    return defaultInstance;
  }
  
  public static final an descriptor()
  {
    return ConfigProto.descriptor4;
  }
  
  protected bl q()
  {
    return ConfigProto.accessorTable4;
  }
  
  public boolean hasPrimaryValue()
  {
    return hasPrimary;
  }
  
  public CacheOptions getPrimaryMode()
  {
    return primaryMode;
  }
  
  public boolean hasSecondaryValue()
  {
    return hasSecondary;
  }
  
  public CacheOptions getSecondaryMode()
  {
    return secondaryMode;
  }
  
  public boolean hasTertiaryValue()
  {
    return hasTertiary;
  }
  
  public boolean isLegacyMode()
  {
    return legacyMode;
  }
  
  public List<Options2> getItems()
  {
    return items;
  }
  
  public List<Snapshot8> getChunks()
  {
    return chunks;
  }
  
  public List<Snapshot8> getExtras()
  {
    return unusedChunks;
  }
  
  public List<Session> getNotes()
  {
    return notes;
  }
  
  public boolean hasQuota()
  {
    return hasQuota;
  }
  
  public int getCount()
  {
    return count;
  }
  
  public boolean hasRetry()
  {
    return hasRetry;
  }
  
  public String getTitle()
  {
    return title;
  }
  
  public boolean hasTimeout()
  {
    return hasTimeout;
  }
  
  public String getLabel()
  {
    return label;
  }
  
  public List<Stats9> getRules()
  {
    return rules;
  }
  
  public List<Stats9> getRuleSet()
  {
    return ruleSet;
  }
  
  public boolean hasDebug()
  {
    return hasDebug;
  }
  
  public Metrics getExtent()
  {
    return extent;
  }
  
  public boolean hasVerbose()
  {
    return hasVerbose;
  }
  
  public int getMark()
  {
    return mark;
  }
  
  public List<Record2> getFirstGroup()
  {
    return firstGroup;
  }
  
  public List<Record2> getSecondGroup()
  {
    return secondGroup;
  }
  
  /**
   * Size of secondGroup; 0 for the default instance because its list is empty.
   */
  public int getSecondGroupCount()
  {
    return secondGroup.size();
  }
  
  public List<Record2> getThirdGroup()
  {
    return thirdGroup;
  }
  
  public int getThirdGroupCount()
  {
    return thirdGroup.size();
  }
  
  public boolean hasStamp()
  {
    return hasStamp;
  }
  
  public long getStamp()
  {
    return stamp;
  }
  
  public boolean hasStartSpec()
  {
    return hasStartSpec;
  }
  
  public Settings5 getStartSpec()
  {
    return startSpec;
  }
  
  public boolean hasFinishSpec()
  {
    return hasFinishSpec;
  }
  
  public Settings5 getFinishSpec()
  {
    return finishSpec;
  }
  
  public boolean hasLevel()
  {
    return hasLevel;
  }
  
  public int getLevel()
  {
    return level;
  }
  
  public boolean hasRank()
  {
    return hasRank;
  }
  
  public int getRank()
  {
    return rank;
  }
  
  /**
   * Returns the presence flag hasReady, not the ready value; a(g) and a() use it as the gate for
   * number 31, and getReady supplies the value.
   */
  public boolean isReady()
  {
    return hasReady;
  }
  
  public boolean getReady()
  {
    return ready;
  }
  
  public boolean hasActive()
  {
    return hasActive;
  }
  
  public boolean getActive()
  {
    return active;
  }
  
  public boolean hasDepth()
  {
    return hasDepth;
  }
  
  public int getDepth()
  {
    return depth;
  }
  
  public boolean hasWidth()
  {
    return hasWidth;
  }
  
  public int getWidth()
  {
    return width;
  }
  
  /**
   * Checks primaryMode and secondaryMode only when flagged, plus every element of chunks, extras
   * and the three Record2 groups, returning false at the first element whose b() is false. items,
   * notes, rules, ruleSet, extent, startSpec and finishSpec are not consulted, and empty lists
   * pass.
   */
  public final boolean b()
  {
    if (hasPrimaryValue()) {
      if (!getPrimaryMode().b()) {
        return false;
      }
    }
    if (hasSecondaryValue()) {
      if (!getSecondaryMode().b()) {
        return false;
      }
    }
    for (Snapshot8 chunk : getChunks()) {
      if (!chunk.b()) {
        return false;
      }
    }
    for (Snapshot8 extra : getExtras()) {
      if (!extra.b()) {
        return false;
      }
    }
    for (Record2 record : getFirstGroup()) {
      if (!record.b()) {
        return false;
      }
    }
    for (Record2 record : getSecondGroup()) {
      if (!record.b()) {
        return false;
      }
    }
    for (Record2 record : getThirdGroup()) {
      if (!record.b()) {
        return false;
      }
    }
    return true;
  }
  
  /**
   * Visits values in ascending number order from 1 to 34, leaving numbers 10, 12 and 15 to 20
   * unused; unflagged values are skipped and lists go element by element, so an empty list
   * contributes nothing. a() follows the same gates, numbers and order, so a value added here
   * needs a matching term there.
   */
  public void a(g output)
  {
    Iterator iterator;
    if (hasPrimaryValue()) {
      output.e(1, getPrimaryMode());
    }
    if (hasSecondaryValue()) {
      output.e(2, getSecondaryMode());
    }
    if (hasTertiaryValue()) {
      output.b(3, isLegacyMode());
    }
    iterator = getItems().iterator();
    while (iterator.hasNext()) {
      output.e(4, (Options2)iterator.next());
    }
    iterator = getChunks().iterator();
    while (iterator.hasNext()) {
      output.e(5, (Snapshot8)iterator.next());
    }
    iterator = getExtras().iterator();
    while (iterator.hasNext()) {
      output.e(6, (Snapshot8)iterator.next());
    }
    iterator = getNotes().iterator();
    while (iterator.hasNext()) {
      output.e(7, (Session)iterator.next());
    }
    if (hasQuota()) {
      output.h(8, getCount());
    }
    if (hasRetry()) {
      output.b(9, getTitle());
    }
    if (hasTimeout()) {
      output.b(11, getLabel());
    }
    iterator = getRules().iterator();
    while (iterator.hasNext()) {
      output.e(13, (Stats9)iterator.next());
    }
    iterator = getRuleSet().iterator();
    while (iterator.hasNext()) {
      output.e(14, (Stats9)iterator.next());
    }
    if (hasDebug()) {
      output.e(21, getExtent());
    }
    if (hasVerbose()) {
      output.h(22, getMark());
    }
    iterator = getFirstGroup().iterator();
    while (iterator.hasNext()) {
      output.e(23, (Record2)iterator.next());
    }
    iterator = getSecondGroup().iterator();
    while (iterator.hasNext()) {
      output.e(24, (Record2)iterator.next());
    }
    iterator = getThirdGroup().iterator();
    while (iterator.hasNext()) {
      output.e(25, (Record2)iterator.next());
    }
    if (hasStamp()) {
      output.f(26, getStamp());
    }
    if (hasStartSpec()) {
      output.e(27, getStartSpec());
    }
    if (hasFinishSpec()) {
      output.e(28, getFinishSpec());
    }
    if (hasLevel()) {
      output.h(29, getLevel());
    }
    if (hasRank()) {
      output.h(30, getRank());
    }
    if (isReady()) {
      output.b(31, getReady());
    }
    if (hasActive()) {
      output.b(32, getActive());
    }
    if (hasDepth()) {
      output.h(33, getDepth());
    }
    if (hasWidth()) {
      output.h(34, getWidth());
    }
    // After all numbered values, the object returned by c_() receives the same output, so it
    // always comes last.
    c_().a(output);
  }
  
  /**
   * Returns the cached total when set; otherwise sums the g static method result for each flagged
   * value and each list element with its number, adds c_().a(), stores the sum in cachedSize and
   * returns it. Example: with only hasQuota set and every list empty, the total is g.c(8, count)
   * plus c_().a().
   */
  public int a()
  {
    int i = this.cachedSize;
    if (i != -1) {
      return i;
    }
    int j = 0;
    if (hasPrimaryValue()) {
      j = 0 + g.c(1, getPrimaryMode());
    }
    if (hasSecondaryValue()) {
      j += g.c(2, getSecondaryMode());
    }
    if (hasTertiaryValue()) {
      j += g.a(3, isLegacyMode());
    }
    Iterator iterator = getItems().iterator();
    while (iterator.hasNext()) {
      j += g.c(4, (Options2)iterator.next());
    }
    iterator = getChunks().iterator();
    while (iterator.hasNext()) {
      j += g.c(5, (Snapshot8)iterator.next());
    }
    iterator = getExtras().iterator();
    while (iterator.hasNext()) {
      j += g.c(6, (Snapshot8)iterator.next());
    }
    iterator = getNotes().iterator();
    while (iterator.hasNext()) {
      j += g.c(7, (Session)iterator.next());
    }
    if (hasQuota()) {
      j += g.c(8, getCount());
    }
    if (hasRetry()) {
      j += g.a(9, getTitle());
    }
    if (hasTimeout()) {
      j += g.a(11, getLabel());
    }
    iterator = getRules().iterator();
    while (iterator.hasNext()) {
      j += g.c(13, (Stats9)iterator.next());
    }
    iterator = getRuleSet().iterator();
    while (iterator.hasNext()) {
      j += g.c(14, (Stats9)iterator.next());
    }
    if (hasDebug()) {
      j += g.c(21, getExtent());
    }
    if (hasVerbose()) {
      j += g.c(22, getMark());
    }
    iterator = getFirstGroup().iterator();
    while (iterator.hasNext()) {
      j += g.c(23, (Record2)iterator.next());
    }
    iterator = getSecondGroup().iterator();
    while (iterator.hasNext()) {
      j += g.c(24, (Record2)iterator.next());
    }
    iterator = getThirdGroup().iterator();
    while (iterator.hasNext()) {
      j += g.c(25, (Record2)iterator.next());
    }
    if (hasStamp()) {
      j += g.c(26, getStamp());
    }
    if (hasStartSpec()) {
      j += g.c(27, getStartSpec());
    }
    if (hasFinishSpec()) {
      j += g.c(28, getFinishSpec());
    }
    if (hasLevel()) {
      j += g.c(29, getLevel());
    }
    if (hasRank()) {
      j += g.c(30, getRank());
    }
    if (isReady()) {
      j += g.a(31, getReady());
    }
    if (hasActive()) {
      j += g.a(32, getActive());
    }
    if (hasDepth()) {
      j += g.c(33, getDepth());
    }
    if (hasWidth()) {
      j += g.c(34, getWidth());
    }
    // The c_() term is added last, matching the final step of a(g).
    int k = j + c_().a();
    this.cachedSize = k;
    return k;
  }
  
  /**
   * Feeds data to a fresh builder through a(data), casts the result back to SettingsBuilder10 and
   * finishes with buildChecked.
   */
  public static ProfileSettings parseFrom(byte[] data)
  {
    return ((SettingsBuilder10)newBuilderStatic().a(data)).buildChecked();
  }
  
  public static SettingsBuilder10 newBuilderStatic()
  {
    return SettingsBuilder10.newBuilder();
  }
  
  public SettingsBuilder10 createBuilder()
  {
    return newBuilderStatic();
  }
  
  /**
   * Starts from an empty builder and merges prototype into it; newBuilderInstance passes the
   * current instance here.
   */
  public static SettingsBuilder10 builderFrom(ProfileSettings prototype)
  {
    return newBuilderStatic().mergeMessage(prototype);
  }
  
  public SettingsBuilder10 newBuilderInstance()
  {
    return builderFrom(this);
  }
}
