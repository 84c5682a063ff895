/*
 * Holds a batch as five repeated fields, four lists of Document and one list of Long, which
 * BatchBuilder2 fills through package access and then freezes; this class only reads them. b()
 * checks the Documents, a(output) writes fields 1 to 5 in order through output, and a() sums a
 * per-element amount and caches it. A shared DEFAULT_INSTANCE with empty lists backs
 * getDefaultInstance, while parsing and copying go through BatchBuilder2.
 */
package app.proto;

import java.util.Collections;
import java.util.List;

public final class Batch2 extends
        com.google.a.bg {

    /**
     * Every list starts as the shared empty list; BatchBuilder2 swaps in an ArrayList on the first
     * add and wraps it unmodifiable at build, so the getters below hand out the list itself.
     */
    List<Document> items = Collections.emptyList();
    
    List<Document> subItems = Collections.emptyList();
    
    List<Document> extraItems = Collections.emptyList();
    
    List<Long> timestamps = Collections.emptyList();
    
    List<Document> nestedItems = Collections.emptyList();
  
  // Use Batch2.newBuilder() to construct.
  Batch2() {
    
  }

  /**
   * Created before the static block below runs, since static initializers run in source order;
   * BatchBuilder2.mergeFrom skips this exact instance by identity.
   */
  private static final Batch2 DEFAULT_INSTANCE = new Batch2();

  // Makes sure the descriptors are set up before they are used.
  static {
    ProtoDescriptors.getDescriptor();
    ProtoDescriptors.initialize();
  }

  public com.google.a.bs t() {
    return newBuilderForType();
  }

  public com.google.a.br u() {
    return getDefault();
  }

  public com.google.a.bu v() {
    return toBuilderInstance();
  }

  public static Batch2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public Batch2 getDefault() {
    return DEFAULT_INSTANCE;
  }

  public static final com.google.a.an
      getDescriptor() {
    return ProtoDescriptors.messageDescriptor5;
  }

  @Override
  protected com.google.a.bl
      q() {
    return ProtoDescriptors.messageAccessorTable5;
  }

  public List<Document> getItems() {
    return items;
  }

  public List<Document> getSubItems() {
    return subItems;
  }

  public List<Document> getExtraItems() {
    return extraItems;
  }

  public List<Long> getTimestamps() {
    return timestamps;
  }

  public List<Document> getNestedItems() {
    return nestedItems;
  }

  @Override
  public final boolean b() {
    // Returns false at the first Document whose b() is false; timestamps holds Long values and is
    // not checked, and empty lists pass, so the default instance gives true.
    for (Document element : getItems()) {
      if (!element.b()) {
        return false;
      }
    }
    for (Document element : getSubItems()) {
      if (!element.b()) {
        return false;
      }
    }
    for (Document element : getExtraItems()) {
      if (!element.b()) {
        return false;
      }
    }
    for (Document element : getNestedItems()) {
      if (!element.b()) {
        return false;
      }
    }
    return true;
  }

  @Override
  public void a(com.google.a.g output)
      {
    for (Document element : getItems()) {
      output.e(1, element);
    }
    for (Document element : getSubItems()) {
      output.e(2, element);
    }
    for (Document element : getExtraItems()) {
      output.e(3, element);
    }
    for (Long element : getTimestamps()) {
      output.f(4, element);
    }
    for (Document element : getNestedItems()) {
      output.e(5, element);
    }
    c_().a(output);
  }

  /**
   * -1 means not yet computed; the value is never reset, so it reflects the lists as they were at
   * the first call of a().
   */
  private int memoizedSize = -1;
  @Override
  public int a() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    for (Document element : getItems()) {
      size += com.google.a.g
        .c(1, element);
    }
    for (Document element : getSubItems()) {
      size += com.google.a.g
        .c(2, element);
    }
    for (Document element : getExtraItems()) {
      size += com.google.a.g
        .c(3, element);
    }
    int dataSize4 = 0;
    for (Long element : getTimestamps()) {
      dataSize4 += com.google.a.g
          .f(element);
    }
    size += dataSize4;
    // Adds one per timestamp on top of the f(element) sum: three timestamps whose f values are 1,
    // 2 and 5 give dataSize4 = 8 and add 8 + 3 = 11.
    size += 1 * getTimestamps().size();
    for (Document element : getNestedItems()) {
      size += com.google.a.g
        .c(5, element);
    }
    size += c_().a();
    memoizedSize = size;
    return size;
  }

  public static Batch2 parseFrom(
      byte[] data)
      {
    return ((BatchBuilder2) newBuilder().a(data)).buildRequired();
  }
  
  public static BatchBuilder2 newBuilder() {
    return BatchBuilder2.create();
  }
  public BatchBuilder2 newBuilderForType() {
    return newBuilder();
  }
  public static BatchBuilder2 toBuilderFrom(Batch2 prototype) {
    return newBuilder().mergeFrom(prototype);
  }
  public BatchBuilder2 toBuilderInstance() {
    return toBuilderFrom(this);
  }
}
