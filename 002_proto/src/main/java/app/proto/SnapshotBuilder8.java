/*
 * Assembles one private Snapshot9 from entries and a version, then hands that object out once from
 * buildPartial. addEntries, mergeFrom and mergeFromInput all append to the entries list, replacing
 * the shared empty list with the builder's own ArrayList on first use. setVersion writes the value
 * and raises hasVersion. In mergeFromInput, tag 10 is field 1 with wire type 2 ((1 << 3) | 2) read
 * through a Config7 sub-builder, and tag 16 is field 2 as a varint ((2 << 3) | 0). Tag 0 ends the
 * loop, and other tags go to the helper a(...). The one-letter overrides forward to the typed
 * methods.
 */
package app.proto;

import com.google.a.an;
import com.google.a.b;
import com.google.a.bd;
import com.google.a.bg;
import com.google.a.bh;
import com.google.a.br;
import com.google.a.bs;
import com.google.a.bt;
import com.google.a.bu;
import com.google.a.bz;
import com.google.a.ca;
import com.google.a.f;
import java.util.ArrayList;
import java.util.Collections;

public final class SnapshotBuilder8 extends bh<SnapshotBuilder8> {
   /**
    * Becomes null after buildPartial, so no method that writes through it may run after building.
    */
   private Snapshot9 result;

   public b a(f input, bd extensionRegistry) {
      return this.mergeFromInput(input, extensionRegistry);
   }

   @Override
   public b b(br other) {
      return this.mergeFromPartial(other);
   }

   public bu b(f input, bd extensionRegistry) {
      return this.mergeFromInput(input, extensionRegistry);
   }

   public bs c(br other) {
      return this.mergeFromPartial(other);
   }

   protected bg l() {
      return this.getMessage();
   }

   public bt m() {
      return this.buildChecked();
   }

   public br n() {
      return this.buildChecked();
   }

   public bh o() {
      return this.copy();
   }

   private SnapshotBuilder8() {
   }

   static SnapshotBuilder8 newInstance() {
      SnapshotBuilder8 builder = new SnapshotBuilder8();
      builder.result = new Snapshot9();
      return builder;
   }

   protected Snapshot9 getMessage() {
      return this.result;
   }

   public SnapshotBuilder8 copy() {
      return newInstance().mergeFrom(this.result);
   }

   public an g() {
      return Snapshot9.getDescriptor();
   }

   public boolean k() {
      return this.result.b();
   }

   public Snapshot9 buildChecked() {
      if (this.result != null && !this.k()) {
         throw a(this.result);
      } else {
         return this.buildPartial();
      }
   }

   final Snapshot9 buildOrThrow() {
      if (!this.k()) {
         throw a(this.result).a();
      } else {
         return this.buildPartial();
      }
   }

   public Snapshot9 buildPartial() {
      if (this.result == null) {
         throw new IllegalStateException("build() has already been called on this Builder.");
      } else {
         // The shared empty list is left as it is. Any other list belongs to this builder and is
         // wrapped, so the built message can't be changed through it.
         if (this.result.entries != Collections.EMPTY_LIST) {
            this.result.entries = Collections.unmodifiableList(this.result.entries);
         }

         Snapshot9 returnMe = this.result;
         // Clearing result makes a second build throw IllegalStateException.
         this.result = null;
         return returnMe;
      }
   }

   public SnapshotBuilder8 mergeFromPartial(br other) {
      if (other instanceof Snapshot9) {
         return this.mergeFrom((Snapshot9)other);
      } else {
         super.b(other);
         return this;
      }
   }

   public SnapshotBuilder8 mergeFrom(Snapshot9 other) {
      // Merging the default instance is skipped by identity, since it carries nothing.
      if (other != Snapshot9.getDefaultInstance()) {
         if (!other.entries.isEmpty()) {
            // An empty list may be the immutable Collections.emptyList(), so a new ArrayList goes
            // in before addAll. Entries from other are appended after the ones already here, and
            // other's list is never shared.
            if (this.result.entries.isEmpty()) {
               this.result.entries = new ArrayList<>();
            }

            this.result.entries.addAll(other.entries);
         }

         // version is replaced only if other set it: a version of 4 here stays 4 when other has
         // none.
         if (other.hasVersion()) {
            this.setVersion(other.getVersion());
         }

         this.b(other.c_());
      }

      return this;
   }

   public SnapshotBuilder8 mergeFromInput(f input, bd extensionRegistry) {
      ca unknownFields = bz.a(this.d_());

      while(true) {
         int tag = input.v();
         switch (tag) {
            case 0:
               this.c(unknownFields.a());
               return this;
            case 10:
               RecordMessageBuilder2 subBuilder = Config7.newBuilderInternal();
               input.a(subBuilder, extensionRegistry);
               this.addEntries(subBuilder.i());
               break;
            case 16:
               this.setVersion(input.j());
               break;
            default:
               if (!a(input, unknownFields, extensionRegistry, tag)) {
                  this.c(unknownFields.a());
                  return this;
               }
         }
      }
   }

   public SnapshotBuilder8 addEntries(Config7 value) {
      // Null entries are refused up front, so the list never holds null.
      if (value == null) {
         throw new NullPointerException();
      } else {
         if (this.result.entries.isEmpty()) {
            this.result.entries = new ArrayList<>();
         }

         this.result.entries.add(value);
         return this;
      }
   }

   public SnapshotBuilder8 setVersion(int value) {
      this.result.hasVersion = true;
      this.result.version = value;
      return this;
   }
}
