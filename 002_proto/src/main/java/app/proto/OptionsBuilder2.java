/*
 * Creates ProtoMessage values, either by merging another message or by decoding a tag stream field
 * by field. mergeFromStream reads tags until tag 0 or until the default branch signals the end,
 * and writes each decoded value straight into the builder's single result instance. Scalars set a
 * presence flag and overwrite, singular messages merge into any earlier value, and repeated fields
 * append. build and buildChecked both finish in buildPartial, which freezes the repeated lists,
 * hands result over and nulls it, so the builder cannot be reused.
 */
package app.proto;

/**
 * Builder for ProtoMessage. Single-use: a build hands over result and clears it, so a second build
 * throws IllegalStateException.
 */
public final class OptionsBuilder2 extends com.google.a.bh<OptionsBuilder2> {
  /**
   * The message under construction; parsing writes its fields directly rather than through
   * setters. It is null once buildPartial has run.
   */
  private ProtoMessage result;

  private OptionsBuilder2() {}

  /**
   * The private constructor leaves result null, so a new builder must come through here to get a
   * fresh ProtoMessage; clone uses it too.
   */
  static OptionsBuilder2 newBuilderInstance() {
    OptionsBuilder2 builder = new OptionsBuilder2();
    builder.result = new ProtoMessage();
    return builder;
  }

  /**
   * Both stream-reading entry points inherited from the base types route to mergeFromStream, so
   * all tag decoding lives in that one method.
   */
  public com.google.a.b a(com.google.a.f input, com.google.a.bd extensionRegistry) {
    return mergeFromStream(input, extensionRegistry);
  }

  /**
   * Both message-merging overrides delegate to mergeFromMessage, which chooses the typed path for
   * a ProtoMessage.
   */
  @Override
  public com.google.a.b b(com.google.a.br other) {
    return mergeFromMessage(other);
  }

  public com.google.a.bu b(com.google.a.f input, com.google.a.bd extensionRegistry) {
    return mergeFromStream(input, extensionRegistry);
  }

  public com.google.a.bs c(com.google.a.br other) {
    return mergeFromMessage(other);
  }

  protected com.google.a.bg l() {
    return result;
  }

  public com.google.a.bt m() {
    return build();
  }

  public com.google.a.br n() {
    return build();
  }

  public com.google.a.bh o() {
    return clone();
  }

  /**
   * Copies by merging the current result into a newly created builder instead of sharing the
   * instance.
   */
  public OptionsBuilder2 clone() {
    return newBuilderInstance().mergeFromOptions(result);
  }

  public com.google.a.an g() {
    return ProtoMessage.getDescriptor();
  }

  public boolean k() {
    return result.b();
  }

  public ProtoMessage build() {
    // A spent builder skips the check and reaches the IllegalStateException below.
    if (result != null && !k()) {
      throw a(result);
    }
    return buildPartial();
  }

  /**
   * Package-private counterpart of build. It runs the same k() check, but it throws the value of
   * a(result).a() instead of a(result).
   */
  ProtoMessage buildChecked() {
    if (!k()) {
      throw a(result).a();
    }
    return buildPartial();
  }

  /**
   * It never calls k(), so it can return a message that build would reject.
   */
  public ProtoMessage buildPartial() {
    if (result == null) {
      throw new IllegalStateException("build() has already been called on this Builder.");
    }
    // Reference comparison: Collections.EMPTY_LIST itself is left as it is, and any other list is
    // wrapped unmodifiable, so the built message's lists cannot be changed through it. A new
    // repeated field needs a matching block here as well as a parse case below.
    if (result.sourceList != java.util.Collections.EMPTY_LIST) {
      result.sourceList = java.util.Collections.unmodifiableList(result.sourceList);
    }
    if (result.typeList != java.util.Collections.EMPTY_LIST) {
      result.typeList = java.util.Collections.unmodifiableList(result.typeList);
    }
    if (result.extensionList != java.util.Collections.EMPTY_LIST) {
      result.extensionList = java.util.Collections.unmodifiableList(result.extensionList);
    }
    if (result.optionList != java.util.Collections.EMPTY_LIST) {
      result.optionList = java.util.Collections.unmodifiableList(result.optionList);
    }
    if (result.dependencyList != java.util.Collections.EMPTY_LIST) {
      result.dependencyList = java.util.Collections.unmodifiableList(result.dependencyList);
    }
    if (result.enumList != java.util.Collections.EMPTY_LIST) {
      result.enumList = java.util.Collections.unmodifiableList(result.enumList);
    }
    if (result.methodList != java.util.Collections.EMPTY_LIST) {
      result.methodList = java.util.Collections.unmodifiableList(result.methodList);
    }
    if (result.packedValues != java.util.Collections.EMPTY_LIST) {
      result.packedValues = java.util.Collections.unmodifiableList(result.packedValues);
    }
    if (result.extraList != java.util.Collections.EMPTY_LIST) {
      result.extraList = java.util.Collections.unmodifiableList(result.extraList);
    }
    if (result.batchIds != java.util.Collections.EMPTY_LIST) {
      result.batchIds = java.util.Collections.unmodifiableList(result.batchIds);
    }
    if (result.configList != java.util.Collections.EMPTY_LIST) {
      result.configList = java.util.Collections.unmodifiableList(result.configList);
    }
    if (result.thresholdList != java.util.Collections.EMPTY_LIST) {
      result.thresholdList = java.util.Collections.unmodifiableList(result.thresholdList);
    }
    if (result.codeList != java.util.Collections.EMPTY_LIST) {
      result.codeList = java.util.Collections.unmodifiableList(result.codeList);
    }
    if (result.stepList != java.util.Collections.EMPTY_LIST) {
      result.stepList = java.util.Collections.unmodifiableList(result.stepList);
    }
    if (result.recordList != java.util.Collections.EMPTY_LIST) {
      result.recordList = java.util.Collections.unmodifiableList(result.recordList);
    }
    if (result.frameList != java.util.Collections.EMPTY_LIST) {
      result.frameList = java.util.Collections.unmodifiableList(result.frameList);
    }
    if (result.stageList != java.util.Collections.EMPTY_LIST) {
      result.stageList = java.util.Collections.unmodifiableList(result.stageList);
    }
    if (result.titleItems != java.util.Collections.EMPTY_LIST) {
      result.titleItems = java.util.Collections.unmodifiableList(result.titleItems);
    }
    if (result.titleCodes != java.util.Collections.EMPTY_LIST) {
      result.titleCodes = java.util.Collections.unmodifiableList(result.titleCodes);
    }
    if (result.footerList != java.util.Collections.EMPTY_LIST) {
      result.footerList = java.util.Collections.unmodifiableList(result.footerList);
    }
    if (result.bundleList != java.util.Collections.EMPTY_LIST) {
      result.bundleList = java.util.Collections.unmodifiableList(result.bundleList);
    }
    if (result.settingsList != java.util.Collections.EMPTY_LIST) {
      result.settingsList = java.util.Collections.unmodifiableList(result.settingsList);
    }
    if (result.quaternaryList != java.util.Collections.EMPTY_LIST) {
      result.quaternaryList = java.util.Collections.unmodifiableList(result.quaternaryList);
    }
    // result is cleared only after every list has been wrapped, so a second build or buildPartial
    // reaches the IllegalStateException above.
    ProtoMessage returnMe = result;
    result = null;
    return returnMe;
  }

  /**
   * Typed merge when other is a ProtoMessage; any other message type is passed to super.b.
   */
  public OptionsBuilder2 mergeFromMessage(com.google.a.br other) {
    if (other instanceof ProtoMessage) {
      return mergeFromOptions((ProtoMessage) other);
    }
    super.b(other);
    return this;
  }

  /**
   * Merges through other's wire bytes, which mergeFromStream reads with the usual rules: present
   * scalars overwrite, message fields merge, repeated fields append, unknown fields are kept.
   */
  public OptionsBuilder2 mergeFromOptions(ProtoMessage other) {
    // Identity check: merging the shared default instance is skipped.
    if (other == ProtoMessage.getDefaultInstance()) {
      return this;
    }
    super.b(other);
    return this;
  }

  /**
   * Each case label is a wire tag, equal to field number times 8 plus wire type: 0 for varint, 1
   * for 64-bit fixed, 2 for length-delimited. For example, 10 is field 1 with type 2, and 1024 is
   * field 128 with type 0. Java tries every case label before default, so default's position ahead
   * of the numbered cases does not matter.
   */
  public OptionsBuilder2 mergeFromStream(com.google.a.f input, com.google.a.bd extensionRegistry) {
    // The same unknownFields object collects data across the whole loop and is passed to c(...) at
    // both exits.
    com.google.a.ca unknownFields = com.google.a.bz.a(d_());
    while (true) {
      // Field numbers start at 1, so 0 is never a valid field tag, and case 0 ends the read.
      int tag = input.v();
      switch (tag) {
        case 0:
          c(unknownFields.a());
          return this;
        default:
          // Unknown tags are kept; a false result ends the message as tag 0 does.
          if (!a(input, unknownFields, extensionRegistry, tag)) {
            c(unknownFields.a());
            return this;
          }
          // break only leaves the switch; the while loop then reads the next tag, and only the two
          // return statements end the read.
          break;
        // Repeated message, field 1: each occurrence parses into a fresh sub-builder and is
        // appended, so three occurrences on the wire give three elements in wire order.
        case 10: {
          ProfileBuilder4 subBuilder = Snapshot8.newBuilder();
          input.a(subBuilder, extensionRegistry);
          // While the list is empty, it is replaced by a new ArrayList before the first add, so
          // the append goes to a list created by this parse step rather than whatever empty list
          // the field held.
          if (result.sourceList.isEmpty()) {
            result.sourceList = new java.util.ArrayList<Snapshot8>();
          }
          result.sourceList.add(subBuilder.buildPartial());
          break;
        }
        // Field 2 and field 3 (tag 26) both hold Record7 elements, but they fill separate lists,
        // typeList and extensionList.
        case 18: {
          RecordBuilder10 subBuilder = Record7.newBuilder();
          input.a(subBuilder, extensionRegistry);
          if (result.typeList.isEmpty()) {
            result.typeList = new java.util.ArrayList<Record7>();
          }
          result.typeList.add(subBuilder.takeResult());
          break;
        }
        case 26: {
          RecordBuilder10 subBuilder = Record7.newBuilder();
          input.a(subBuilder, extensionRegistry);
          if (result.extensionList.isEmpty()) {
            result.extensionList = new java.util.ArrayList<Record7>();
          }
          result.extensionList.add(subBuilder.takeResult());
          break;
        }
        // Field 4, varint: the presence flag is set along with the value, and a later occurrence
        // of the same tag overwrites it, so the last value on the wire wins.
        case 32: {
          result.headerFlag = true;
          result.headerCount = input.j();
          break;
        }
        // Like every scalar case here, field 5 sets its flag and its value in the same step, so
        // after a parse step the presence flag and the value agree.
        case 40: {
          result.minorVersionFlag = true;
          result.minorVersion = input.j();
          break;
        }
        // Field 6: Options2 elements are appended in wire order, each from its own fresh
        // sub-builder, so an earlier element is never merged into.
        case 50: {
          OptionsBuilder5 subBuilder = Options2.newBuilderStatic();
          input.a(subBuilder, extensionRegistry);
          if (result.optionList.isEmpty()) {
            result.optionList = new java.util.ArrayList<Options2>();
          }
          result.optionList.add(subBuilder.buildPartial());
          break;
        }
        // Tags 56, 200, 232, 344 and 400 (fields 7, 25, 29, 43 and 50) are the singular scalars
        // read with x() rather than j().
        case 56: {
          result.packageFlag = true;
          result.packageTimestamp = input.x();
          break;
        }
        // Fields 8, 21, 24, 26 and 119 (tags 66, 170, 194, 210 and 954) are length-delimited and
        // read with u(); a repeat overwrites the stored value.
        case 66: {
          result.nameFlag = true;
          result.name = input.u();
          break;
        }
        // Singular message, field 9: if syntax was already seen, its value is merged into the
        // fresh sub-builder first, so a second occurrence on the wire merges into the first
        // instead of replacing it.
        case 74: {
          OptionsBuilder3 subBuilder = Config3.newBuilder();
          if (result.syntaxFlag) {
            subBuilder.mergeFrom(result.syntax);
          }
          input.a(subBuilder, extensionRegistry);
          result.syntaxFlag = true;
          result.syntax = subBuilder.buildPartialValue();
          break;
        }
        // Repeated scalar, field 10, unpacked: each varint tag appends one element. The
        // length-delimited form of this field, tag 82, has no case and goes to default.
        case 80: {
          if (result.dependencyList.isEmpty()) {
            result.dependencyList = new java.util.ArrayList<Integer>();
          }
          result.dependencyList.add(input.j());
          break;
        }
        case 88: {
          result.optimizeFlag = true;
          result.optimizeMode = input.j();
          break;
        }
        case 96: {
          result.deprecatedFlag = true;
          result.deprecatedValue = input.j();
          break;
        }
        // Field 15: hasHeader is the presence flag paired with publicValue. Fields 13 and 14 (tags
        // 104 and 112) have no case here.
        case 120: {
          result.hasHeader = true;
          result.publicValue = input.j();
          break;
        }
        // Tags 130 and 138 (fields 16 and 17) both decode Headers values, but they keep separate
        // presence flags and fields, and each merges with its own earlier value.
        case 130: {
          HeadersBuilder subBuilder = Headers.builder();
          if (result.weakFlag) {
            subBuilder.mergeFrom(result.weakSyntax);
          }
          input.a(subBuilder, extensionRegistry);
          result.weakFlag = true;
          result.weakSyntax = subBuilder.buildImpl();
          break;
        }
        case 138: {
          HeadersBuilder subBuilder = Headers.builder();
          if (result.fileOptionsFlag) {
            subBuilder.mergeFrom(result.fileOptions);
          }
          input.a(subBuilder, extensionRegistry);
          result.fileOptionsFlag = true;
          result.fileOptions = subBuilder.buildImpl();
          break;
        }
        // Field 18 is stored in result.header with sourceInfoFlag as its presence flag; a repeat
        // is merged in through mergeRecord before the new bytes are read.
        case 146: {
          RecordBuilder2 subBuilder = Preferences.newBuilderInstance();
          if (result.sourceInfoFlag) {
            subBuilder.mergeRecord(result.header);
          }
          input.a(subBuilder, extensionRegistry);
          result.sourceInfoFlag = true;
          result.header = subBuilder.buildTarget();
          break;
        }
        case 152: {
          result.enumFlag = true;
          result.enumValue = input.j();
          break;
        }
        // Field 20 and field 56 (tag 450) both append Config4 elements, to enumList and configList
        // respectively.
        case 162: {
          ConfigBuilder3 subBuilder = Config4.newBuilder();
          input.a(subBuilder, extensionRegistry);
          if (result.enumList.isEmpty()) {
            result.enumList = new java.util.ArrayList<Config4>();
          }
          result.enumList.add(subBuilder.buildPartialValue());
          break;
        }
        case 170: {
          result.serviceFlag = true;
          result.serviceName = input.u();
          break;
        }
        case 176: {
          result.stableFlag = true;
          result.stableValue = input.j();
          break;
        }
        case 184: {
          result.extensionFlag = true;
          result.extensionValue = input.j();
          break;
        }
        case 194: {
          result.messageFlag = true;
          result.messageName = input.u();
          break;
        }
        case 200: {
          result.mapFlag = true;
          result.mapValue = input.x();
          break;
        }
        case 210: {
          result.oneofFlag = true;
          result.oneofName = input.u();
          break;
        }
        // Field 27 is a singular ConfigMessage in docComment; the stored value is merged in with
        // mergeOptions, and the result is taken with buildUnchecked.
        case 218: {
          OptionsBuilder4 subBuilder = ConfigMessage.newBuilder();
          if (result.docFlag) {
            subBuilder.mergeOptions(result.docComment);
          }
          input.a(subBuilder, extensionRegistry);
          result.docFlag = true;
          result.docComment = subBuilder.buildUnchecked();
          break;
        }
        case 226: {
          RequestBuilder subBuilder = Request.newBuilder();
          input.a(subBuilder, extensionRegistry);
          if (result.methodList.isEmpty()) {
            result.methodList = new java.util.ArrayList<Request>();
          }
          result.methodList.add(subBuilder.buildPartial());
          break;
        }
        case 232: {
          result.rangeFlag = true;
          result.rangeStart = input.x();
          break;
        }
        case 240: {
          result.reservedFlag = true;
          result.reservedStart = input.j();
          break;
        }
        case 248: {
          result.reservedEndFlag = true;
          result.reservedEnd = input.j();
          break;
        }
        case 256: {
          result.labelFlag = true;
          result.labelValue = input.j();
          break;
        }
        // Field 33, wire type 0: each tag appends one value to packedValues. Tag 266, the
        // length-delimited form of field 33, has no case and goes to default.
        case 264: {
          if (result.packedValues.isEmpty()) {
            result.packedValues = new java.util.ArrayList<Long>();
          }
          result.packedValues.add(input.x());
          break;
        }
        case 272: {
          result.packedFlag = true;
          result.packedCount = input.j();
          break;
        }
        case 280: {
          result.trailingFlag = true;
          result.trailingCount = input.j();
          break;
        }
        case 288: {
          result.inlineFlag = true;
          result.inlineValue = input.j();
          break;
        }
        case 296: {
          result.defaultFlag = true;
          result.defaultValue = input.j();
          break;
        }
        case 304: {
          result.aliasFlag = true;
          result.aliasValue = input.j();
          break;
        }
        // Tags 314, 322 and 330 (fields 39 to 41) all decode Profile2. The first two are singular
        // and merge with their earlier value; the third appends to extraList.
        case 314: {
          PartialConfigBuilder subBuilder = Profile2.newBuilder();
          if (result.nestedFlag) {
            subBuilder.mergeFromPartial(result.nestedType);
          }
          input.a(subBuilder, extensionRegistry);
          result.nestedFlag = true;
          result.nestedType = subBuilder.buildInternal();
          break;
        }
        case 322: {
          PartialConfigBuilder subBuilder = Profile2.newBuilder();
          if (result.extraFlag) {
            subBuilder.mergeFromPartial(result.extraType);
          }
          input.a(subBuilder, extensionRegistry);
          result.extraFlag = true;
          result.extraType = subBuilder.buildInternal();
          break;
        }
        case 330: {
          PartialConfigBuilder subBuilder = Profile2.newBuilder();
          input.a(subBuilder, extensionRegistry);
          if (result.extraList.isEmpty()) {
            result.extraList = new java.util.ArrayList<Profile2>();
          }
          result.extraList.add(subBuilder.buildInternal());
          break;
        }
        // Field 42 is a singular IntLists: like the other singular messages, a second occurrence
        // is merged through mergeFromIntLists into the value already stored.
        case 338: {
          IntListsBuilder subBuilder = IntLists.newBuilder();
          if (result.fallbackFlag) {
            subBuilder.mergeFromIntLists(result.fallbackType);
          }
          input.a(subBuilder, extensionRegistry);
          result.fallbackFlag = true;
          result.fallbackType = subBuilder.buildPartial();
          break;
        }
        case 344: {
          result.cacheFlag = true;
          result.cacheSize = input.x();
          break;
        }
        case 352: {
          result.limitFlag = true;
          result.limitValue = input.j();
          break;
        }
        case 360: {
          result.windowFlag = true;
          result.windowValue = input.j();
          break;
        }
        case 368: {
          result.seedFlag = true;
          result.seedValue = input.j();
          break;
        }
        case 376: {
          result.timeoutFlag = true;
          result.timeoutValue = input.j();
          break;
        }
        // Field 48 is the singular batchConfig, merged across occurrences, while field 49 (tag
        // 392) appends plain values to batchIds.
        case 386: {
          CountersBuilder subBuilder = Counters.newBuilder();
          if (result.batchFlag) {
            subBuilder.mergeFrom(result.batchConfig);
          }
          input.a(subBuilder, extensionRegistry);
          result.batchFlag = true;
          result.batchConfig = subBuilder.buildPartial();
          break;
        }
        case 392: {
          if (result.batchIds.isEmpty()) {
            result.batchIds = new java.util.ArrayList<Integer>();
          }
          result.batchIds.add(input.j());
          break;
        }
        case 400: {
          result.retryFlag = true;
          result.retryDelay = input.x();
          break;
        }
        // Field 51 is read with c() into strict, with jitterFlag as its presence flag. The same
        // pairing of a differently named flag and value appears at tags 752, 816, 896, 976 and
        // 984.
        case 408: {
          result.jitterFlag = true;
          result.strict = input.c();
          break;
        }
        case 416: {
          result.maxFlag = true;
          result.maxValue = input.j();
          break;
        }
        case 424: {
          result.minFlag = true;
          result.minValue = input.j();
          break;
        }
        case 432: {
          result.offsetFlag = true;
          result.offsetValue = input.j();
          break;
        }
        case 440: {
          result.countFlag = true;
          result.countValue = input.j();
          break;
        }
        case 450: {
          ConfigBuilder3 subBuilder = Config4.newBuilder();
          input.a(subBuilder, extensionRegistry);
          if (result.configList.isEmpty()) {
            result.configList = new java.util.ArrayList<Config4>();
          }
          result.configList.add(subBuilder.buildPartialValue());
          break;
        }
        // Tag 457 is field 57 with wire type 1, the 8-byte fixed form, and 465 is field 58 in the
        // same form; both are read with e(), into ratio and scale.
        case 457: {
          result.ratioFlag = true;
          result.ratio = input.e();
          break;
        }
        case 465: {
          result.scaleFlag = true;
          result.scale = input.e();
          break;
        }
        case 474: {
          ThresholdsBuilder subBuilder = Thresholds.newBuilder();
          input.a(subBuilder, extensionRegistry);
          if (result.thresholdList.isEmpty()) {
            result.thresholdList = new java.util.ArrayList<Thresholds>();
          }
          result.thresholdList.add(subBuilder.buildPartial());
          break;
        }
        // Field 62 appends to codeList; fields 60 and 61 (tags 480 and 488) have no case.
        case 496: {
          if (result.codeList.isEmpty()) {
            result.codeList = new java.util.ArrayList<Integer>();
          }
          result.codeList.add(input.j());
          break;
        }
        case 504: {
          result.levelFlag = true;
          result.levelValue = input.j();
          break;
        }
        case 512: {
          result.widthFlag = true;
          result.widthValue = input.j();
          break;
        }
        case 520: {
          result.heightFlag = true;
          result.heightValue = input.j();
          break;
        }
        case 528: {
          result.depthFlag = true;
          result.depthValue = input.j();
          break;
        }
        case 536: {
          result.priorityFlag = true;
          result.priorityValue = input.j();
          break;
        }
        case 544: {
          result.rankFlag = true;
          result.rankValue = input.j();
          break;
        }
        case 552: {
          result.totalFlag = true;
          result.totalValue = input.j();
          break;
        }
        case 560: {
          result.amountFlag = true;
          result.amountValue = input.j();
          break;
        }
        case 568: {
          result.codeFlag = true;
          result.codeValue = input.j();
          break;
        }
        case 576: {
          result.indexFlag = true;
          result.indexValue = input.j();
          break;
        }
        case 584: {
          result.sizeFlag = true;
          result.sizeValue = input.j();
          break;
        }
        case 592: {
          result.stepFlag = true;
          result.stepValue = input.j();
          break;
        }
        // Tag 592 (field 74) sets the single stepValue, while tag 600 (field 75) appends to
        // stepList; they are separate fields.
        case 600: {
          if (result.stepList.isEmpty()) {
            result.stepList = new java.util.ArrayList<Integer>();
          }
          result.stepList.add(input.j());
          break;
        }
        // Field 76: a fresh Record3 builder per occurrence, finished with finishBuild and appended
        // to recordList.
        case 610: {
          RecordBuilder6 subBuilder = Record3.newBuilder();
          input.a(subBuilder, extensionRegistry);
          if (result.recordList.isEmpty()) {
            result.recordList = new java.util.ArrayList<Record3>();
          }
          result.recordList.add(subBuilder.finishBuild());
          break;
        }
        case 616: {
          result.delayFlag = true;
          result.delayValue = input.j();
          break;
        }
        case 624: {
          result.ownerFlag = true;
          result.ownerValue = input.j();
          break;
        }
        case 632: {
          result.groupFlag = true;
          result.groupValue = input.j();
          break;
        }
        case 640: {
          result.spanFlag = true;
          result.spanValue = input.j();
          break;
        }
        // Tag 648 (field 81) sets frameValue, while tag 656 (field 82) appends to frameList.
        case 648: {
          result.frameFlag = true;
          result.frameValue = input.j();
          break;
        }
        case 656: {
          if (result.frameList.isEmpty()) {
            result.frameList = new java.util.ArrayList<Integer>();
          }
          result.frameList.add(input.j());
          break;
        }
        case 664: {
          result.tierFlag = true;
          result.tierValue = input.j();
          break;
        }
        case 672: {
          result.slotFlag = true;
          result.slotValue = input.j();
          break;
        }
        case 680: {
          result.bucketFlag = true;
          result.bucketValue = input.j();
          break;
        }
        case 688: {
          result.shardFlag = true;
          result.shardValue = input.j();
          break;
        }
        case 696: {
          result.chunkFlag = true;
          result.chunkValue = input.j();
          break;
        }
        case 704: {
          result.partFlag = true;
          result.partValue = input.j();
          break;
        }
        case 712: {
          result.pageFlag = true;
          result.pageValue = input.j();
          break;
        }
        // Tag 720 (field 90) sets stageValue, while tag 728 (field 91) appends to stageList.
        case 720: {
          result.stageFlag = true;
          result.stageValue = input.j();
          break;
        }
        case 728: {
          if (result.stageList.isEmpty()) {
            result.stageList = new java.util.ArrayList<Integer>();
          }
          result.stageList.add(input.j());
          break;
        }
        case 736: {
          result.tagFlag = true;
          result.tagValue = input.j();
          break;
        }
        case 744: {
          result.keyFlag = true;
          result.keyValue = input.j();
          break;
        }
        case 752: {
          result.noteFlag = true;
          result.flagged = input.c();
          break;
        }
        case 760: {
          result.titleFlag = true;
          result.titleValue = input.j();
          break;
        }
        // Field 96 appends Snapshot8 elements to titleItems, the same element type as field 1 but
        // a separate list.
        case 770: {
          ProfileBuilder4 subBuilder = Snapshot8.newBuilder();
          input.a(subBuilder, extensionRegistry);
          if (result.titleItems.isEmpty()) {
            result.titleItems = new java.util.ArrayList<Snapshot8>();
          }
          result.titleItems.add(subBuilder.buildPartial());
          break;
        }
        // Field 97 appends to titleCodes, which is one of the two Long lists along with
        // packedValues; the other scalar lists hold Integer.
        case 776: {
          if (result.titleCodes.isEmpty()) {
            result.titleCodes = new java.util.ArrayList<Long>();
          }
          result.titleCodes.add(input.x());
          break;
        }
        case 784: {
          result.authorFlag = true;
          result.authorValue = input.j();
          break;
        }
        case 792: {
          result.dateFlag = true;
          result.dateValue = input.j();
          break;
        }
        case 800: {
          result.urlFlag = true;
          result.urlValue = input.j();
          break;
        }
        case 808: {
          result.versionFlag = true;
          result.versionValue = input.j();
          break;
        }
        case 816: {
          result.linkFlag = true;
          result.archived = input.c();
          break;
        }
        case 824: {
          result.hashFlag = true;
          result.hashValue = input.j();
          break;
        }
        case 832: {
          result.saltFlag = true;
          result.saltValue = input.j();
          break;
        }
        case 840: {
          result.nonceFlag = true;
          result.nonceValue = input.j();
          break;
        }
        case 848: {
          result.valueFlag = true;
          result.valueCount = input.j();
          break;
        }
        // Field 107 is a singular Span in settings; the stored value is merged in through
        // mergeSetting before reading.
        case 858: {
          SettingBuilder subBuilder = Span.newBuilder();
          if (result.settingsFlag) {
            subBuilder.mergeSetting(result.settings);
          }
          input.a(subBuilder, extensionRegistry);
          result.settingsFlag = true;
          result.settings = subBuilder.buildPartial();
          break;
        }
        case 864: {
          result.ivFlag = true;
          result.ivValue = input.j();
          break;
        }
        case 872: {
          result.configFlag = true;
          result.configValue = input.j();
          break;
        }
        case 880: {
          result.cursorFlag = true;
          result.cursorValue = input.j();
          break;
        }
        case 888: {
          result.bodyFlag = true;
          result.bodyValue = input.j();
          break;
        }
        case 896: {
          result.pathFlag = true;
          result.absolute = input.c();
          break;
        }
        case 904: {
          result.targetFlag = true;
          result.targetValue = input.j();
          break;
        }
        // Field 114 appends Record4 elements to footerList, separate from the singular footerValue
        // at tag 920 (field 115).
        case 914: {
          RecordBuilder7 subBuilder = Record4.newBuilder();
          input.a(subBuilder, extensionRegistry);
          if (result.footerList.isEmpty()) {
            result.footerList = new java.util.ArrayList<Record4>();
          }
          result.footerList.add(subBuilder.buildPartial());
          break;
        }
        case 920: {
          result.footerFlag = true;
          result.footerValue = input.j();
          break;
        }
        // Field 116 is a singular Item in meta: a repeat merges into the stored value before the
        // new bytes are read.
        case 930: {
          ItemBuilder subBuilder = Item.newBuilder();
          if (result.metaFlag) {
            subBuilder.mergeFrom(result.meta);
          }
          input.a(subBuilder, extensionRegistry);
          result.metaFlag = true;
          result.meta = subBuilder.buildPartial();
          break;
        }
        case 936: {
          result.maskFlag = true;
          result.maskValue = input.j();
          break;
        }
        case 944: {
          result.labelsFlag = true;
          result.labelsValue = input.j();
          break;
        }
        case 954: {
          result.hostFlag = true;
          result.host = input.u();
          break;
        }
        case 960: {
          result.portFlag = true;
          result.portValue = input.j();
          break;
        }
        // Field 121 appends Bundle4 elements to bundleList, each taken with buildPartialResult.
        case 970: {
          SnapshotBuilder7 subBuilder = Bundle4.newBuilder();
          input.a(subBuilder, extensionRegistry);
          if (result.bundleList.isEmpty()) {
            result.bundleList = new java.util.ArrayList<Bundle4>();
          }
          result.bundleList.add(subBuilder.buildPartialResult());
          break;
        }
        case 976: {
          result.sealedFlag = true;
          result.dirty = input.c();
          break;
        }
        case 984: {
          result.originFlag = true;
          result.ready = input.c();
          break;
        }
        // Field 124 appends Settings9 elements to settingsList, separate from the singular
        // settings field at tag 858.
        case 994: {
          SettingsBuilder16 subBuilder = Settings9.newBuilder();
          input.a(subBuilder, extensionRegistry);
          if (result.settingsList.isEmpty()) {
            result.settingsList = new java.util.ArrayList<Settings9>();
          }
          result.settingsList.add(subBuilder.buildPartial());
          break;
        }
        // Field 125 is a singular Report in primary; mergeFromConfig merges in the earlier value
        // first.
        case 1002: {
          ConfigBuilder subBuilder = Report.newBuilder();
          if (result.primaryFlag) {
            subBuilder.mergeFromConfig(result.primary);
          }
          input.a(subBuilder, extensionRegistry);
          result.primaryFlag = true;
          result.primary = subBuilder.buildPartial();
          break;
        }
        // Fields 126 to 128 (tags 1008, 1016 and 1024) are plain varint scalars, and each
        // overwrites its own value.
        case 1008: {
          result.secondaryFlag = true;
          result.secondaryValue = input.j();
          break;
        }
        case 1016: {
          result.tertiaryFlag = true;
          result.tertiaryValue = input.j();
          break;
        }
        case 1024: {
          result.quaternaryFlag = true;
          result.quaternaryValue = input.j();
          break;
        }
        // Field 129 appends to quaternaryList, which is separate from the singular quaternaryValue
        // at tag 1024 (field 128); this list is the last one frozen in buildPartial.
        case 1032: {
          if (result.quaternaryList.isEmpty()) {
            result.quaternaryList = new java.util.ArrayList<Integer>();
          }
          result.quaternaryList.add(input.j());
          break;
        }
      }
    }
  }
}
