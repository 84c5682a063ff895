/*
 * Builds Settings5 messages by writing straight into the one Settings5 held in result. Setters and
 * mergeSettings change it in place, and build or buildParsed return that same object and clear the
 * reference. mergeFrom(f, bd) reads tags in a loop, sends the thirteen tags 8, 16, …, 104 to the
 * matching setter and all others to a(input, unknown, extensionRegistry, tag), then passes
 * unknown.a() to c() when it stops. create() is the only place a builder is constructed, and the
 * private constructor alone leaves result null.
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

public final class SettingsBuilder11 extends bh<SettingsBuilder11>
{
   private Settings5 result;

   /**
    * The single-letter overrides map the library's untyped signatures onto mergeFrom, build,
    * buildPartial and clone.
    */
   public b a(f input, bd extensionRegistry)
   {
      return mergeFrom(input, extensionRegistry);
   }

   @Override
   public b b(br message)
   {
      return mergeFrom(message);
   }

   public bu b(f input, bd extensionRegistry)
   {
      return mergeFrom(input, extensionRegistry);
   }

   public bs c(br message)
   {
      return mergeFrom(message);
   }

   protected bg l()
   {
      return buildPartial();
   }

   public bt m()
   {
      return build();
   }

   public br n()
   {
      return build();
   }

   public bh o()
   {
      return clone();
   }

   /**
    * Settings5 inputs merge field by field; any other message is handed to the superclass's b.
    */
   public SettingsBuilder11 mergeFrom(br message)
   {
      if (message instanceof Settings5)
      {
         return mergeSettings((Settings5)message);
      }
      else
      {
      super.b(message);
      return this;
      }
   }

      public SettingsBuilder11 mergeFrom(f input, bd extensionRegistry)
   {
   // Seeded from d_(), then passed back through c() on each exit path.
   ca unknown = bz.a(this.d_());
   while (true)
   {
      int tag = input.v();
      switch (tag)
      {
         case 0:
   c(unknown.a());
   return this;
   // Each known tag is eight times its field number (8 for field 1, 104 for field 13), and its
   // value is read as an int via input.j(). A repeated tag simply overwrites the earlier value.
   case 8:
   setValue1(input.j());
   continue;
   case 16:
   setValue2(input.j());
   continue;
   case 24:
   setValue3(input.j());
   continue;
   case 32:
   setValue4(input.j());
   continue;
   case 40:
   setValue5(input.j());
   continue;
   case 48:
   setValue6(input.j());
   continue;
   case 56:
   setValue7(input.j());
   continue;
   case 64:
   setValue8(input.j());
   continue;
   case 72:
   setValue9(input.j());
   continue;
   case 80:
   setValue10(input.j());
   continue;
   case 88:
   setValue11(input.j());
   continue;
   case 96:
   setValue12(input.j());
   continue;
   case 104:
   setValue13(input.j());
   continue;
   // Unrecognized tags go to a(...) with the unknown collection; a false return ends parsing just
   // like tag 0.
   default:
   if (!a(input, unknown, extensionRegistry, tag))
   {
      c(unknown.a());
      return this;
   }
   continue;
   }
   }
   }
   
   /**
    * Each setter raises the flag and stores the value on result. Once build has cleared result, a
    * setter call throws NullPointerException.
    */
   public SettingsBuilder11 setValue1(int value)
   {
    result.hasValue1 = true;
    result.value1 = value;
    return this;
   }
   public SettingsBuilder11 setValue2(int value)
   {
    result.hasValue2 = true;
    result.value2 = value;
    return this;
   }
   public SettingsBuilder11 setValue3(int value)
   {
    result.hasValue3 = true;
    result.value3 = value;
    return this;
   }
   public SettingsBuilder11 setValue4(int value)
   {
    result.hasValue4 = true;
    result.value4 = value;
    return this;
   }
   public SettingsBuilder11 setValue5(int value)
   {
    result.hasValue5 = true;
    result.value5 = value;
    return this;
   }
   public SettingsBuilder11 setValue6(int value)
   {
    result.hasValue6 = true;
    result.value6 = value;
    return this;
   }
   public SettingsBuilder11 setValue7(int value)
   {
    result.hasValue7 = true;
    result.value7 = value;
    return this;
   }
   public SettingsBuilder11 setValue8(int value)
   {
    result.hasValue8 = true;
    result.value8 = value;
    return this;
   }
   public SettingsBuilder11 setValue9(int value)
   {
    result.hasValue9 = true;
    result.value9 = value;
    return this;
   }
   public SettingsBuilder11 setValue10(int value)
   {
    result.hasValue10 = true;
    result.value10 = value;
    return this;
   }
   public SettingsBuilder11 setValue11(int value)
   {
    result.hasValue11 = true;
    result.value11 = value;
    return this;
   }
   public SettingsBuilder11 setValue12(int value)
   {
    result.hasValue12 = true;
    result.value12 = value;
    return this;
   }
   public SettingsBuilder11 setValue13(int value)
   {
    result.hasValue13 = true;
    result.value13 = value;
    return this;
   }
   /**
    * Returns at once for the default instance (by identity, not equality). Otherwise only flagged
    * fields of other overwrite this builder's values. With value1 = 3 here and only value2 = 7
    * flagged in other, the result keeps value1 = 3 and gains value2 = 7.
    */
   public SettingsBuilder11 mergeSettings(Settings5 other)
   {
    if (other == Settings5.getDefaultInstance()) return this;
    if (other.hasValue1())
    {
     setValue1(other.getValue1());
    }
    if (other.hasValue2())
    {
     setValue2(other.getValue2());
    }
    if (other.hasValue3())
    {
     setValue3(other.getValue3());
    }
    if (other.hasValue4())
    {
     setValue4(other.getValue4());
    }
    if (other.hasValue5())
    {
     setValue5(other.getValue5());
    }
    if (other.hasValue6())
    {
     setValue6(other.getValue6());
    }
    if (other.hasValue7())
    {
     setValue7(other.getValue7());
    }
    if (other.hasValue8())
    {
     setValue8(other.getValue8());
    }
    if (other.hasValue9())
    {
     setValue9(other.getValue9());
    }
    if (other.hasValue10())
    {
     setValue10(other.getValue10());
    }
    if (other.hasValue11())
    {
     setValue11(other.getValue11());
    }
    if (other.hasValue12())
    {
     setValue12(other.getValue12());
    }
    if (other.hasValue13())
    {
     setValue13(other.getValue13());
    }
   // Merges other's c_() data after the fields.
   b(other.c_());
   return this;
   }

   private SettingsBuilder11() {}

   /**
    * Pairs a new builder with a fresh Settings5 whose flags are all false.
    */
   static SettingsBuilder11 create()
   {
   SettingsBuilder11 builder = new SettingsBuilder11();
   builder.result = new Settings5();
   return builder;
   }

   /**
    * Returns the live result without clearing it, so the builder can still change the returned
    * object.
    */
   protected Settings5 buildPartial()
   {
   return result;
   }

   /**
    * Copies flagged fields and c_() data into a new builder, leaving the two builders with
    * separate Settings5 objects.
    */
   public SettingsBuilder11 clone()
   {
   return create().mergeSettings(result);
   }

   public an g()
   {
   return Settings5.getDescriptor();
   }

   public boolean k()
   {
   return result.b();
   }


   /**
    * Skips the k() check when result is already null, so a second build reaches buildPartial2 and
    * throws IllegalStateException.
    */
   public Settings5 build()
   {
   if (result != null && !k())
   {
   throw a((br) result);
   }
   return buildPartial2();
   }


   /**
    * Used by Settings5.parseFrom. A failed check would throw a(result).a(), but k() is true for
    * any Settings5.
    */
   final Settings5 buildParsed()
   {
    if (!k())
    {
      throw a((br) result).a();
    }
      return buildPartial2();
   }

   /**
    * Hands out result and nulls the field, so each builder yields at most one message.
    */
   public Settings5 buildPartial2()
   {
   if (result == null)
   {
    throw new IllegalStateException(
    "build() has already been called on this Builder.");
   }
   Settings5 returnMe = result;
   result = null;
   return returnMe;
   }

}
