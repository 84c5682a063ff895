/*
 * Holds four independent lists of ints, numbered 1 to 4, with no optional fields.
 * IntListsMessageBuilder appends to the lists and wraps them as unmodifiable when building. a(g)
 * writes every element of each list in field order, one entry per element, and a() sums a size
 * over the same lists and caches it. There are no nested messages, so b() is always true.
 */
package app.descriptors;

import com.google.a.an;
import com.google.a.bg;
import com.google.a.bl;
import com.google.a.br;
import com.google.a.bs;
import com.google.a.bu;
import com.google.a.g;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class IntListsMessage extends bg {
  private static final IntListsMessage defaultInstance = new IntListsMessage();

  public bs t() {
    return newBuilderForType();
  }

  public br u() {
    return getDefaultInstanceForType();
  }

  public bu v() {
    return toBuilder();
  }

  public static IntListsMessage getDefaultInstance() {
    return defaultInstance;
  }

  public IntListsMessage getDefaultInstanceForType() {
    return defaultInstance;
  }

  public static final an getDescriptor() {
    return ProtoDefinitions.intListsDescriptor;
  }

  protected bl q() {
    return ProtoDefinitions.intListsFieldAccessorTable;
  }

  // repeated field 1
  List firstValues; // java.util.List<Integer>
  public List getFirstValues() {
    return firstValues;
  }
  // repeated field 2
  List secondValues; // java.util.List<Integer>
  public List getSecondValues() {
    return secondValues;
  }
  // repeated field 3
  List thirdValues; // java.util.List<Integer>
  public List getThirdValues() {
    return thirdValues;
  }
  // repeated field 4
  List fourthValues; // java.util.List<Integer>
  public List getFourthValues() {
    return fourthValues;
  }

  /**
   * All four lists start as the shared immutable empty list; the builder swaps in an ArrayList on
   * the first add.
   */
  IntListsMessage() {
    firstValues = Collections.emptyList();
    secondValues = Collections.emptyList();
    thirdValues = Collections.emptyList();
    fourthValues = Collections.emptyList();
  }

  public final boolean b() {
    return true;
  }

  public void a(g output)
                      throws IOException {
    // Each Integer is unboxed on write. Elements are written list by list, so all of field 1 comes
    // before field 2 regardless of the order in which they were added.
    for (Integer element : (List<Integer>) getFirstValues()) {
      output.h(1, element);
    }
    for (Integer element : (List<Integer>) getSecondValues()) {
      output.h(2, element);
    }
    for (Integer element : (List<Integer>) getThirdValues()) {
      output.h(3, element);
    }
    for (Integer element : (List<Integer>) getFourthValues()) {
      output.h(4, element);
    }
    c_().a(output);
  }

  private int memoizedSize = -1;
  public int a() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    {
      // Each list adds the g.c amount of its values plus 1 per element. With two entries in
      // firstValues, that part is their two g.c results plus 2; an empty list adds nothing.
      int dataSize = 0;
      for (Integer element : (List<Integer>) getFirstValues()) {
        dataSize += g.c(element.intValue());
      }
      size += dataSize;
      size += 1 * getFirstValues().size();
    }
    {
      int dataSize = 0;
      for (Integer element : (List<Integer>) getSecondValues()) {
        dataSize += g.c(element.intValue());
      }
      size += dataSize;
      size += 1 * getSecondValues().size();
    }
    {
      int dataSize = 0;
      for (Integer element : (List<Integer>) getThirdValues()) {
        dataSize += g.c(element.intValue());
      }
      size += dataSize;
      size += 1 * getThirdValues().size();
    }
    {
      int dataSize = 0;
      for (Integer element : (List<Integer>) getFourthValues()) {
        dataSize += g.c(element.intValue());
      }
      size += dataSize;
      size += 1 * getFourthValues().size();
    }
    size += c_().a();
    memoizedSize = size;
    return size;
  }

  public static IntListsMessage parseFrom(byte[] data)
      throws IOException {
    // Parses into a new builder and finishes with buildStrict, whose check here always passes.
    return ((IntListsMessageBuilder) newBuilder().a(data)).buildStrict();
  }

  public static IntListsMessageBuilder newBuilder() {
    return IntListsMessageBuilder.create();
  }
  public IntListsMessageBuilder newBuilderForType() {
    return newBuilder();
  }
  public static IntListsMessageBuilder newBuilderFrom(IntListsMessage other) {
    return newBuilder().mergeFrom(other);
  }
  public IntListsMessageBuilder toBuilder() {
    return newBuilderFrom(this);
  }

  static {
    ProtoDefinitions.loadDescriptor();
    ProtoDefinitions.forceInit();
  }
}
