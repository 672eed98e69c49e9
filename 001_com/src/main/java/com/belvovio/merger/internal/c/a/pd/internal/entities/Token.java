/*
 * Models the tokens an HTML-style tokenizer produces: comments, runs of character data, start and
 * end tags with attributes, doctypes, and one shared end-of-input marker. Tokens are recycled
 * through a pool in each concrete class. Callers get a pooled instance from a static allocate
 * method, which can also seed its text, then fill it through the append methods and hand it back
 * with release. release calls the subclass's reset, which clears the token's state and then
 * returns it to its own Pool. Tag tokens hold pooled attribute objects, which their reset returns
 * as well. finaliseTag removes repeated attribute names from a tag.
 */
package com.belvovio.merger.internal.c.a.pd.internal.entities;

import com.belvovio.merger.internal.c.a.pd.internal.collections.ArrayHelper;
import com.belvovio.merger.internal.c.a.pd.internal.common.ObjectFactory;
import com.belvovio.merger.internal.c.a.pd.internal.common.ObjectPool;
import com.belvovio.merger.internal.c.a.pd.internal.enums.EnumHelper;
import com.belvovio.merger.internal.c.a.pd.internal.html.TagName;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DomError;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.DomLocator;
import com.belvovio.merger.internal.c.a.pd.internal.html.dom.ErrorHandler;
import com.belvovio.merger.internal.c.a.pd.internal.lang.AbstractMarker;
import com.belvovio.merger.internal.c.a.pd.internal.lang.ApiNotes;
import com.belvovio.merger.internal.c.a.pd.internal.lang.ApiOverride;
import com.belvovio.merger.internal.c.a.pd.internal.lang.ApiType;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Constant;
import com.belvovio.merger.internal.c.a.pd.internal.lang.DisposeMarker;
import com.belvovio.merger.internal.c.a.pd.internal.lang.DocReference;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Exported;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Internal2;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Nullable2;
import com.belvovio.merger.internal.c.a.pd.internal.lang.PropertyMarker;
import com.belvovio.merger.internal.c.a.pd.internal.lang.Static;
import com.belvovio.merger.internal.c.a.pd.internal.text.TextBuilder2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.CharUtil;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.ObjectExtensions2;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.StringHelper;
import com.belvovio.merger.internal.c.a.pd.internal.ms.System.Collections.Generic.List2;

/**
 * Root of every token kind. Its constructor is private, so only the classes nested here can extend
 * it. The type is fixed at construction and never changes afterwards.
 */
@DocReference(value = "T:Aspose.Html.LS.Parser.Token")
@ApiType
@AbstractMarker
public abstract class Token
{
    /**
     * One shared instance that marks end of input. It is built directly rather than taken from a
     * pool. EOFToken does not override reset, so release(EOF) runs only the empty base reset and
     * the instance stays valid.
     */
    @Constant
    @Static
    @Exported
    @DocReference(value = "F:Aspose.Html.LS.Parser.Token.EOF")
    public static final Token EOF = new EOFToken();


    /**
     * Returns the numeric value behind the TokenType given at construction, cast to int, rather
     * than the enum itself.
     */
    @PropertyMarker
    @Exported
    @DocReference(value = "P:Aspose.Html.LS.Parser.Token.Type")
    public final int getType()
    {
        return (int) type.get_Value();
    }

    /**
     * Set once by the constructor and read by getType and the base toString.
     */
    @Internal2
    @Constant
    @DocReference(value = "F:Aspose.Html.LS.Parser.Token.type")
    private final TokenType type;

    /**
     * Takes a Character token from its pool and seeds it with one char, so the caller gets a
     * single-character run without a separate append call.
     */
    @Static
    @Exported
    @DocReference(value = "M:Aspose.Html.LS.Parser.Token.AllocateCharacter(char)")
    public static Character allocateCharacter(char data)
    {
        Character character = Character.Pool.acquire();
        character.append(data);
        return character;
    }
    /**
     * Same as the char overload but seeds the token with a whole string. The string is appended as
     * is.
     */
    @Static
    @Exported
    @DocReference(value = "M:Aspose.Html.LS.Parser.Token.AllocateCharacter(string)")
    public static Character allocateCharacter(String data)
    {
        Character character = Character.Pool.acquire();
        character.append(data);
        return character;
    }

    /**
     * Returns a pooled Comment with no further setup. Its text and Bogus flag are whatever reset
     * left, which is empty text and false.
     */
    @Static
    @Exported
    @DocReference(value = "M:Aspose.Html.LS.Parser.Token.AllocateComment()")
    public static Comment allocateComment()
    {
        return Comment.Pool.acquire();
    }

    /**
     * Acquires a Comment, appends value to its text and records the bogus flag. For example, ("x",
     * true) yields a comment whose data is "x" and whose Bogus is true.
     */
    @Static
    @Exported
    @DocReference(value = "M:Aspose.Html.LS.Parser.Token.AllocateComment(string,bool)")
    public static Comment allocateComment(String value, boolean bogus)
    {
        Comment comment = Comment.Pool.acquire();
        comment.append(value);
        comment.Bogus = bogus;
        return comment;
    }

    @Internal2
    @DocReference(value = "M:Aspose.Html.LS.Parser.Token.#ctor(TokenType)")
    private Token(TokenType type)
    {
        this.type = type;
    }

    /**
     * Returns a pooled Doctype. Its name is empty, both identifiers are null and ForceQuirks is
     * false, as reset leaves them.
     */
    @Static
    @Exported
    @DocReference(value = "M:Aspose.Html.LS.Parser.Token.AllocateDoctype()")
    public static Doctype allocateDoctype()
    {
        return Doctype.Pool.acquire();
    }

    @Static
    @Exported
    @DocReference(value = "M:Aspose.Html.LS.Parser.Token.AllocateEndTag()")
    public static EndTag allocateEndTag()
    {
        // No name is set here, so the caller must build the name, for instance through
        // appendToName, before reading getName or getTag.
        return EndTag.Pool.acquire();
    }

    /**
     * Seeds the name through appendToName(String), which appends the text unchanged. A name passed
     * here is therefore not lowercased, unlike names built one char at a time.
     */
    @Static
    @Exported
    @DocReference(value = "M:Aspose.Html.LS.Parser.Token.AllocateEndTag(string)")
    public static EndTag allocateEndTag(String tagName)
    {
        EndTag tag = EndTag.Pool.acquire();
        tag.appendToName(tagName);
        return tag;
    }

    @Static
    @Exported
    @DocReference(value = "M:Aspose.Html.LS.Parser.Token.AllocateStartTag()")
    public static StartTag allocateStartTag()
    {
        // Returns a pooled StartTag with an empty name, no attributes and SelfClosing false.
        return StartTag.Pool.acquire();
    }

    @Static
    @Exported
    @DocReference(value = "M:Aspose.Html.LS.Parser.Token.AllocateStartTag(string)")
    public static StartTag allocateStartTag(String tagName)
    {
        // Appends tagName verbatim, with no case folding, the same way allocateEndTag(String)
        // does.
        StartTag tag = StartTag.Pool.acquire();
        tag.appendToName(tagName);
        return tag;
    }

    /**
     * Hands the token to its own reset. Each pooled subclass clears its state there and puts the
     * instance back into its Pool, so the caller should not keep using the token after this call.
     */
    @Static
    @Exported
    @DocReference(value = "M:Aspose.Html.LS.Parser.Token.Release(Token)")
    public static void release(Token token)
    {
        token.reset();
    }

    /**
     * Empty in the base class. Subclasses override it to clear their fields and return themselves
     * to their pool, in that order, so the state is cleared before the instance goes back.
     */
    @DisposeMarker
    @DocReference(value = "M:Aspose.Html.LS.Parser.Token.Reset()")
    @ApiNotes
    protected void reset()
    {
    }

    @Override
    @Exported
    @DocReference(value = "M:Aspose.Html.LS.Parser.Token.ToString()")
    @ApiOverride
    public String toString()
    {
        // Gives the TokenType name. Every nested class except EOFToken overrides this with its own
        // text form.
        return EnumHelper.getName(TokenType.class, type);
    }

    /**
     * Comment token whose text is built up in a reusable builder and whose Bogus flag is kept
     * alongside that text.
     */
    @DocReference(value = "T:Aspose.Html.LS.Parser.Token.Comment")
    @Exported
    public static class Comment extends Token
    {
        /**
         * Shared pool that allocateComment draws from and that reset returns instances to.
         */
        @Constant
        @ApiType
        @Static
        @DocReference(value = "F:Aspose.Html.LS.Parser.Token.Comment.Pool")
        static final ObjectPool<Comment> Pool = ObjectFactory.createPool(Comment.class);

        /**
         * Builder that collects the comment text. reset truncates it to length zero, so the same
         * builder is reused across pool cycles.
         */
        @Internal2
        @DocReference(value = "F:Aspose.Html.LS.Parser.Token.Comment.data")
        private TextBuilder2 data = new TextBuilder2();

        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Html.LS.Parser.Token.Comment.Data")
        public final String getData()
        {
            // Builds a new String from the current contents on each call, so a value read earlier
            // does not reflect later appends.
            return data.toString();
        }

        /**
         * Set by allocateComment(String, boolean) and cleared by reset.
         */
        @Exported
        @DocReference(value = "F:Aspose.Html.LS.Parser.Token.Comment.Bogus")
        public boolean Bogus;

        @Exported
        @DocReference(value = "M:Aspose.Html.LS.Parser.Token.Comment.#ctor()")
        public Comment()
        {
            super(TokenType.COMMENT);
        }

        @Exported
        @DocReference(value = "M:Aspose.Html.LS.Parser.Token.Comment.Append(char)")
        public final void append(char c)
        {
            this.data.append(c);
        }

        @Exported
        @DocReference(value = "M:Aspose.Html.LS.Parser.Token.Comment.Append(string)")
        public final void append(String str)
        {
            this.data.append(str);
        }

        @Override
        @ApiNotes
        @DocReference(value = "M:Aspose.Html.LS.Parser.Token.Comment.Reset()")
        @ApiOverride
        protected void reset()
        {
            // Clears both fields before the instance goes back to the pool, so the next acquire
            // gets an empty, non-bogus comment.
            this.data.setLength(0);
            this.Bogus = false;

            Pool.release(this);
        }

        @Override
        @Exported
        @DocReference(value = "M:Aspose.Html.LS.Parser.Token.Comment.ToString()")
        @ApiOverride
        public String toString()
        {
            if (this.Bogus)
            {
                // Wraps the text in angle brackets. For example, data "x" gives "<x>".
                return StringHelper.concat(new String[]{"<", getData(), ">"});
            }

            return StringHelper.concat(new String[]{"<", getData(), ">"});
        }
    }

    /**
     * Token for a run of character data. The text accumulates in a builder, and whether the run is
     * all whitespace is cached.
     */
    @Exported
    @DocReference(value = "T:Aspose.Html.LS.Parser.Token.Character")
    public static class Character extends Token
    {
        /**
         * Pool used by both allocateCharacter overloads and refilled by reset.
         */
        @Constant
        @ApiType
        @Static
        @DocReference(value = "F:Aspose.Html.LS.Parser.Token.Character.Pool")
        public static final ObjectPool<Character> Pool = ObjectFactory.createPool(Character.class);

        /**
         * The builder reference is final and reused for the token's whole life. reset only
         * truncates it.
         */
        @Internal2
        @Constant
        @DocReference(value = "F:Aspose.Html.LS.Parser.Token.Character.data")
        private final TextBuilder2 data = new TextBuilder2();

        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Html.LS.Parser.Token.Character.Data")
        public final String getData()
        {
            return data.toString();
        }

        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Html.LS.Parser.Token.Character.IsSpaceCharacter")
        public final boolean isSpaceCharacter()
        {
            // Computed lazily and cached until the token is reset
            if (!isSpaceCharacter.hasValue())
            {
                // Starts by assuming true, so an empty run counts as whitespace. The value changes
                // to false at the first char that is not space, tab, LF, FF or CR. For example,
                // "\t\n" gives true and " a" gives false.
                isSpaceCharacter = new Nullable2<Boolean>(Boolean.class, Boolean.valueOf(true));
                int len = data.length();
                for (int i = 0; i < len; i++)
                {
                    char c = data.charAt(i);
                    if (!(c == 0x20 || c == 0x09 || c == 0x0A || c == 0x0C || c == 0x0D))
                    {
                        isSpaceCharacter = new Nullable2<Boolean>(Boolean.class, Boolean.valueOf(false));
                        break;
                    }
                }
            }
            return isSpaceCharacter.getValue().booleanValue();
        }

        /**
         * Empty means not yet computed. isSpaceCharacter fills it, and reset clears it again.
         */
        @Internal2
        @DocReference(value = "F:Aspose.Html.LS.Parser.Token.Character.isSpaceCharacter")
        private Nullable2<Boolean> isSpaceCharacter = new Nullable2<>(Boolean.class);

        @Exported
        @DocReference(value = "M:Aspose.Html.LS.Parser.Token.Character.#ctor()")
        public Character()
        {
            super(TokenType.CHARACTER);
        }

        @Exported
        @DocReference(value = "M:Aspose.Html.LS.Parser.Token.Character.Append(char)")
        public final void append(char c)
        {
            this.data.append(c);
        }

        @Exported
        @DocReference(value = "M:Aspose.Html.LS.Parser.Token.Character.Append(string)")
        public final void append(String str)
        {
            this.data.append(str);
        }

        @Exported
        @DocReference(value = "M:Aspose.Html.LS.Parser.Token.Character.CompareTo(char)")
        public final boolean compareTo(char c)
        {
            // True only when the run is exactly one char and CharUtil.compareChars matches it
            // against c. A run of "ab" or an empty run gives false, whatever c is.
            return (this.data.length() == 1 && CharUtil.compareChars(this.data.charAt(0), c));
        }

        @Override
        @ApiNotes
        @DocReference(value = "M:Aspose.Html.LS.Parser.Token.Character.Reset()")
        @ApiOverride
        protected void reset()
        {
            // Clears the text and the cached whitespace result before releasing. Otherwise a
            // reused token could report the previous run's whitespace answer.
            this.data.setLength(0);
            this.isSpaceCharacter = new Nullable2<Boolean>(Boolean.class);

            Pool.release(this);
        }

        @Override
        @Exported
        @DocReference(value = "M:Aspose.Html.LS.Parser.Token.Character.ToString()")
        @ApiOverride
        public String toString()
        {
            // Returns the raw text with no delimiters.
            return getData();
        }
    }

    /**
     * Opening tag token. It adds only its own pool, its reset order and the "/>" form of toString
     * to what AbstractTag provides.
     */
    @Exported
    @DocReference(value = "T:Aspose.Html.LS.Parser.Token.StartTag")
    public static class StartTag extends AbstractTag
    {
        @Constant
        @ApiType
        @Static
        @DocReference(value = "F:Aspose.Html.LS.Parser.Token.StartTag.Pool")
        static final ObjectPool<StartTag> Pool = ObjectFactory.createPool(StartTag.class);

        @Exported
        @DocReference(value = "M:Aspose.Html.LS.Parser.Token.StartTag.#ctor()")
        public StartTag()
        {
            super(TokenType.START_TAG);
        }

        @Override
        @ApiNotes
        @DocReference(value = "M:Aspose.Html.LS.Parser.Token.StartTag.Reset()")
        @ApiOverride
        protected void reset()
        {
            // AbstractTag.reset clears the name and attributes first, and only then does this
            // class put the instance back into its pool.
            super.reset();

            Pool.release(this);
        }

        @Override
        @Exported
        @DocReference(value = "M:Aspose.Html.LS.Parser.Token.StartTag.ToString()")
        @ApiOverride
        public String toString()
        {
            if (SelfClosing)
            {
                // For example, name "br" gives "<br/>" when SelfClosing is set and "<br>"
                // otherwise.
                return StringHelper.concat(new String[]{"<", getName(), "/>"});
            }

            return StringHelper.concat(new String[]{"<", getName(), ">"});
        }
    }

    /**
     * Closing tag token. It uses the same name and attribute handling as StartTag but has its own
     * pool.
     */
    @Exported
    @DocReference(value = "T:Aspose.Html.LS.Parser.Token.EndTag")
    public static class EndTag extends AbstractTag
    {
        @Constant
        @ApiType
        @Static
        @DocReference(value = "F:Aspose.Html.LS.Parser.Token.EndTag.Pool")
        static final ObjectPool<EndTag> Pool = ObjectFactory.createPool(EndTag.class);

        @Exported
        @DocReference(value = "M:Aspose.Html.LS.Parser.Token.EndTag.#ctor()")
        public EndTag()
        {
            super(TokenType.END_TAG);
        }

        @Override
        @ApiNotes
        @DocReference(value = "M:Aspose.Html.LS.Parser.Token.EndTag.Reset()")
        @ApiOverride
        protected void reset()
        {
            // Clears the shared tag state through AbstractTag.reset, then returns the instance to
            // EndTag's own pool.
            super.reset();

            Pool.release(this);
        }

        @Override
        @Exported
        @DocReference(value = "M:Aspose.Html.LS.Parser.Token.EndTag.ToString()")
        @ApiOverride
        public String toString()
        {
            // For example, name "p" gives "</p>". SelfClosing and attributes are ignored here.
            return StringHelper.concat(new String[]{"</", getName(), ">"});
        }
    }

    /**
     * Doctype token with a name, optional public and system identifiers, and a ForceQuirks flag.
     */
    @Exported
    @DocReference(value = "T:Aspose.Html.LS.Parser.Token.Doctype")
    public static class Doctype extends Token
    {
        @Constant
        @ApiType
        @Static
        @DocReference(value = "F:Aspose.Html.LS.Parser.Token.Doctype.Pool")
        static final ObjectPool<Doctype> Pool = ObjectFactory.createPool(Doctype.class);

        /**
         * Created with the token and only truncated by reset, so getName returns an empty string
         * rather than null when no name was given.
         */
        @Internal2
        @DocReference(value = "F:Aspose.Html.LS.Parser.Token.Doctype.name")
        private TextBuilder2 name = new TextBuilder2();

        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Html.LS.Parser.Token.Doctype.Name")
        public final String getName()
        {
            return name.toString();
        }

        /**
         * Null means no public identifier was seen, while an empty builder means one was seen but
         * was empty. getPublicIdentifier keeps this difference by returning null or "".
         */
        @Internal2
        @DocReference(value = "F:Aspose.Html.LS.Parser.Token.Doctype.publicIdentifier")
        private TextBuilder2 publicIdentifier;

        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Html.LS.Parser.Token.Doctype.PublicIdentifier")
        public final String getPublicIdentifier()
        {
            if (publicIdentifier == null)
            {
                return null;
            }
            return publicIdentifier.toString();
        }

        /**
         * Same convention as publicIdentifier: null when absent, and a builder, possibly empty,
         * when present.
         */
        @Internal2
        @DocReference(value = "F:Aspose.Html.LS.Parser.Token.Doctype.systemIdentifier")
        private TextBuilder2 systemIdentifier;

        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Html.LS.Parser.Token.Doctype.SystemIdentifier")
        public final String getSystemIdentifier()
        {
            if (systemIdentifier == null)
            {
                return null;
            }
            return systemIdentifier.toString();
        }

        /**
         * Set by the caller and cleared by reset.
         */
        @Exported
        @DocReference(value = "F:Aspose.Html.LS.Parser.Token.Doctype.ForceQuirks")
        public boolean ForceQuirks;

        @Exported
        @DocReference(value = "M:Aspose.Html.LS.Parser.Token.Doctype.#ctor()")
        public Doctype()
        {
            super(TokenType.DOCTYPE);
        }

        @Exported
        @DocReference(value = "M:Aspose.Html.LS.Parser.Token.Doctype.AppendToName(char)")
        public final void appendToName(char c)
        {
            // The builder is created on the first char if the field is null. Otherwise chars are
            // added to the existing one.
            if (this.name == null)
            {
                this.name = (TextBuilder2) ObjectFactory.getInstance().create();
            }

            this.name.append(c);
        }

        @Exported
        @DocReference(value = "M:Aspose.Html.LS.Parser.Token.Doctype.AppendToPublicIdentifier(char)")
        public final void appendToPublicIdentifier(char c)
        {
            // Creates the builder lazily, so the identifier moves from null to non-null at the
            // first char appended.
            if (this.publicIdentifier == null)
            {
                this.publicIdentifier = (TextBuilder2) ObjectFactory.getInstance().create();
            }
            this.publicIdentifier.append(c);
        }

        @Exported
        @DocReference(value = "M:Aspose.Html.LS.Parser.Token.Doctype.AppendToSystemIdentifier(char)")
        public final void appendToSystemIdentifier(char c)
        {
            // Same lazy creation as the public identifier. Appending one char makes
            // getSystemIdentifier return a one-char string instead of null.
            if (this.systemIdentifier == null)
            {
                this.systemIdentifier = (TextBuilder2) ObjectFactory.getInstance().create();
            }
            this.systemIdentifier.append(c);
        }

        @Override
        @ApiNotes
        @DocReference(value = "M:Aspose.Html.LS.Parser.Token.Doctype.Reset()")
        @ApiOverride
        protected void reset()
        {
            // The name builder is kept and only truncated. Each identifier builder that exists
            // goes back to ObjectFactory and its field is set to null, which restores the "absent"
            // state for the next use.
            this.name.setLength(0);

            if (this.publicIdentifier != null)
            {
                ObjectFactory.getInstance().release(this.publicIdentifier);
                this.publicIdentifier = null;
            }
            if (this.systemIdentifier != null)
            {
                ObjectFactory.getInstance().release(this.systemIdentifier);
                this.systemIdentifier = null;
            }
            this.ForceQuirks = false;

            Pool.release(this);
        }

        @Exported
        @DocReference(value = "M:Aspose.Html.LS.Parser.Token.Doctype.SetEmptyPublicIdentifier()")
        public final void setEmptyPublicIdentifier()
        {
            // Gives the identifier an empty builder, so getPublicIdentifier returns "" rather than
            // null.
            this.publicIdentifier = (TextBuilder2) ObjectFactory.getInstance().create();
        }

        @Exported
        @DocReference(value = "M:Aspose.Html.LS.Parser.Token.Doctype.SetEmptySystemIdentifier()")
        public final void setEmptySystemIdentifier()
        {
            // Gives the identifier an empty builder, so getSystemIdentifier returns "" rather than
            // null.
            this.systemIdentifier = (TextBuilder2) ObjectFactory.getInstance().create();
        }
    }

    /**
     * End-of-input marker. The shared EOF constant is built from this class.
     */
    @DocReference(value = "T:Aspose.Html.LS.Parser.Token.EOFToken")
    @Internal2
    private static class EOFToken extends Token
    {
        @Exported
        @DocReference(value = "M:Aspose.Html.LS.Parser.Token.EOFToken.#ctor()")
        public EOFToken()
        {
            super(TokenType.EOF);
        }

    }

    /**
     * Behaviour shared by start and end tags: a name kept in a builder, a lazily resolved TagName,
     * an ordered list of pooled attributes, and a self-closing flag.
     */
    @AbstractMarker
    @Exported
    @DocReference(value = "T:Aspose.Html.LS.Parser.Token.AbstractTag")
    public static abstract class AbstractTag extends Token
    {
        /**
         * Ordered attribute list. Lookups scan it from the start and compare names exactly through
         * StringHelper.equals.
         */
        @Exported
        @DocReference(value = "T:Aspose.Html.LS.Parser.Token.AbstractTag.TagAttributes")
        public static class TagAttributes extends List2<TagAttribute>
        {
            @Exported
            @DocReference(value = "M:Aspose.Html.LS.Parser.Token.AbstractTag.TagAttributes.Contains(string)")
            public final boolean containsName(String name)
            {
                // Linear scan that stops at the first attribute whose name equals name.
                for (TagAttribute attribute : this)
                {
                    if (StringHelper.equals(attribute.Name.toString(), name))
                    {
                        return true;
                    }
                }
                return false;
            }

            @Exported
            @DocReference(value = "M:Aspose.Html.LS.Parser.Token.AbstractTag.TagAttributes.ContainsAny(string[])")
            public final boolean containsAnyName(String... names)
            {
                for (TagAttribute attribute : this)
                {
                    // True as soon as any attribute's name appears among names. An empty names
                    // array or an empty list gives false.
                    if (ArrayHelper.contains(attribute.Name.toString(), names))
                    {
                        return true;
                    }
                }
                return false;
            }

            @Exported
            @DocReference(value = "M:Aspose.Html.LS.Parser.Token.AbstractTag.TagAttributes.Get(string)")
            public final String getValue(String name)
            {
                // Returns the value of the first attribute with that name, or null when there is
                // none. Before finaliseTag runs, a later duplicate is never reached.
                for (TagAttribute attribute : this)
                {
                    if (StringHelper.equals(attribute.Name.toString(), name))
                    {
                        return attribute.Value.toString();
                    }
                }
                return null;
            }
        }

        /**
         * Name and value pair held in builders. It is pooled with a factory of its own instead of
         * ObjectFactory.createPool.
         */
        @Exported
        @DocReference(value = "T:Aspose.Html.LS.Parser.Token.AbstractTag.TagAttribute")
        public static class TagAttribute extends Token
        {
            @Exported
            @DocReference(value = "F:Aspose.Html.LS.Parser.Token.AbstractTag.TagAttribute.Name")
            public TextBuilder2 Name = new TextBuilder2();
            @Exported
            @DocReference(value = "F:Aspose.Html.LS.Parser.Token.AbstractTag.TagAttribute.Value")
            public TextBuilder2 Value = new TextBuilder2();

            /**
             * Pool built with TagAttributeObjectPool as its factory. newAttribute acquires from
             * it, and reset releases back into it.
             */
            @Exported
            @Constant
            @Static
            @DocReference(value = "F:Aspose.Html.LS.Parser.Token.AbstractTag.TagAttribute.Pool")
            public static final ObjectPool<TagAttribute> Pool = new ObjectPool<>(TagAttribute.class, new TagAttributeObjectPool(), 20);

            @Exported
            @DocReference(value = "M:Aspose.Html.LS.Parser.Token.AbstractTag.TagAttribute.#ctor()")
            public TagAttribute()
            {
                super(TokenType.TAG_ATTRIBUTE);
            }

            @Override
            @ApiNotes
            @DocReference(value = "M:Aspose.Html.LS.Parser.Token.AbstractTag.TagAttribute.Reset()")
            @ApiOverride
            protected void reset()
            {
                // Only hands the instance back to the pool. The clearing of Name and Value is done
                // in TagAttributeObjectPool.reset.
                Pool.release(this);
            }

            @Internal2
            @DocReference(value = "T:Aspose.Html.LS.Parser.Token.AbstractTag.TagAttribute.TagAttributeObjectPool")
            private static class TagAttributeObjectPool extends ObjectFactory.PoolFactory
            {
                @Override
                @Exported
                @DocReference(value = "P:Aspose.Html.LS.Parser.Token.AbstractTag.TagAttribute.TagAttributeObjectPool.CanReset")
                @ApiOverride
                @PropertyMarker
                public boolean canReset()
                {
                    return true;
                }

                @Exported
                @DocReference(value = "M:Aspose.Html.LS.Parser.Token.AbstractTag.TagAttribute.TagAttributeObjectPool.Create()")
                @ApiOverride
                public TagAttribute create()
                {
                    return new TagAttribute();
                }

                @Exported
                @DocReference(value = "M:Aspose.Html.LS.Parser.Token.AbstractTag.TagAttribute.TagAttributeObjectPool.Reset(TagAttribute)")
                @ApiOverride
                public void reset(TagAttribute tagAttribute)
                {
                    // Truncates both builders instead of replacing them, so the same builders are
                    // reused.
                    tagAttribute.Name.setLength(0);
                    tagAttribute.Value.setLength(0);
                }

                @Override
                @Exported
                @DocReference(value = "M:Aspose.Html.LS.Parser.Token.AbstractTag.TagAttribute.TagAttributeObjectPool.Reset(TagAttribute)")
                @ApiOverride
                public void reset(Object item)
                {
                    // Untyped entry point from the pool base type. It casts and forwards to the
                    // typed reset.
                    reset((TagAttribute) item);
                }

                @Override
                @Exported
                @DocReference(value = "M:Aspose.Html.LS.Parser.Token.AbstractTag.TagAttribute.TagAttributeObjectPool.Create()")
                @ApiOverride
                public Object createInstance()
                {
                    // Untyped creation hook that forwards to create.
                    return create();
                }
            }
        }

        /**
         * Created once in the constructor and cleared, not replaced, by reset, so the same list
         * object stays with the tag across pool cycles.
         */
        @Exported
        @DocReference(value = "F:Aspose.Html.LS.Parser.Token.AbstractTag.Attributes")
        public TagAttributes Attributes;

        /**
         * The attribute most recently added by newAttribute, which the caller fills in while
         * building it. Set to null by reset.
         */
        @Exported
        @DocReference(value = "F:Aspose.Html.LS.Parser.Token.AbstractTag.PendingAttribute")
        public TagAttribute PendingAttribute;

        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Html.LS.Parser.Token.AbstractTag.Name")
        public final String getName()
        {
            return name.toString();
        }

        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Html.LS.Parser.Token.AbstractTag.Name")
        public final void setName(String value)
        {
            // Replaces the whole name and drops the cached TagName, so the next getTag resolves it
            // again from the new text.
            this.name.setLength(0);
            this.name.append(value);
            this.tag = null;
        }

        /**
         * Holds the tag name as built. appendToName(char) lowercases each char, while
         * appendToName(String) and setName store text as given.
         */
        @ApiNotes
        @DocReference(value = "F:Aspose.Html.LS.Parser.Token.AbstractTag.name")
        protected TextBuilder2 name = new TextBuilder2();

        /**
         * Cache for getTag. It is null until first requested and is set back to null by setName
         * and reset.
         */
        @Internal2
        @DocReference(value = "F:Aspose.Html.LS.Parser.Token.AbstractTag.tag")
        private TagName tag;

        @PropertyMarker
        @Exported
        @DocReference(value = "P:Aspose.Html.LS.Parser.Token.AbstractTag.Tag")
        public final TagName getTag()
        {
            if (this.tag == null)
            {
                // Resolved once from the current name through TagName.fromString and reused until
                // setName or reset clears the cache.
                this.tag = TagName.fromString(getName());
            }
            return this.tag;
        }

        /**
         * Changes only the StartTag text form shown in toString. It is cleared by reset.
         */
        @Exported
        @DocReference(value = "F:Aspose.Html.LS.Parser.Token.AbstractTag.SelfClosing")
        public boolean SelfClosing;

        @ApiNotes
        @DocReference(value = "M:Aspose.Html.LS.Parser.Token.AbstractTag.#ctor(TokenType)")
        protected AbstractTag(TokenType type)
        {
            super(type);

            // Each tag gets its own list once, and reset empties it instead of allocating a new
            // one.
            this.Attributes = new TagAttributes();
        }

        @Exported
        @DocReference(value = "M:Aspose.Html.LS.Parser.Token.AbstractTag.AddAttribute(string,string)")
        public final void addAttribute(String name, String value)
        {
            // Goes through newAttribute, so the added attribute also becomes PendingAttribute.
            TagAttribute attribute = newAttribute();
            attribute.Name.append(name);
            attribute.Value.append(value);
        }

        @Exported
        @DocReference(value = "M:Aspose.Html.LS.Parser.Token.AbstractTag.AppendToName(char)")
        public final void appendToName(char ch)
        {
            // The char is passed through CharUtil.toLowerCase when CharUtil.isUpperCase reports
            // it as upper case.
            if (CharUtil.isUpperCase(ch))
                ch = CharUtil.toLowerCase(ch);

            this.name.append(ch);
        }

        @Exported
        @DocReference(value = "M:Aspose.Html.LS.Parser.Token.AbstractTag.AppendToName(string)")
        public final void appendToName(String value)
        {
            // Appends the text unchanged, with no lowercasing.
            this.name.append(value);
        }

        @Exported
        @DocReference(value = "M:Aspose.Html.LS.Parser.Token.AbstractTag.CompareTo(Tag)")
        public final boolean compareTo(TagName name)
        {
            // Compares through getTag, so calling it can fill the TagName cache.
            return ObjectExtensions2.areEqual(getTag(),name);
        }

        @Exported
        @DocReference(value = "M:Aspose.Html.LS.Parser.Token.AbstractTag.FinaliseTag(DOMErrorHandler)")
        public final void finaliseTag(ErrorHandler errorHandler)
        {
            // Drops every repeated attribute name, keeping the first occurrence
            List2<String> existNames = new List2<>();
            // The loop index moves back by one after each removal, so the element that shifts into
            // the freed slot is checked too. For example, names a, b, a, a: index 2 is removed and
            // the loop returns to 1, then the last "a" now at index 2 is removed, which leaves a,
            // b.
            for (int index = 0; index < this.Attributes.size(); index++)
            {
                TagAttribute tagAttribute = this.Attributes.get_Item(index);
                String attrName = tagAttribute.Name.toString();

                if (existNames.containsItem(attrName))
                {
                    // With a null handler, duplicates are still removed and only the report is
                    // skipped.
                    if (errorHandler != null)
                    {
                        errorHandler.handleError(new DomError(
                                (byte) 2,
                                StringHelper.format("Duplicate attribute name '{0}'", new Object[]{attrName}),
                                "",
                                null, null, new DomLocator(-1L, -1L, 0L, -1L, null, null)));
                    }
                    this.Attributes.removeAt(index);
                    index -= 1;
                }
                else
                {
                    existNames.addItem(attrName);
                }
            }
        }

        @Override
        @ApiNotes
        @DocReference(value = "M:Aspose.Html.LS.Parser.Token.AbstractTag.Reset()")
        @ApiOverride
        protected void reset()
        {
            this.name.setLength(0);
            // Each attribute goes back to TagAttribute.Pool before the list is emptied.
            // PendingAttribute is set to null because it pointed into that list.
            for (TagAttribute attribute : this.Attributes)
            {
                attribute.reset();
            }
            this.Attributes.clear();

            this.PendingAttribute = null;
            this.tag = null;
            this.SelfClosing = false;

            // Runs the empty base reset. Releasing to a pool is left to StartTag and EndTag, which
            // call this method before their own Pool.release.
            super.reset();
        }

        @Exported
        @DocReference(value = "M:Aspose.Html.LS.Parser.Token.AbstractTag.NewAttribute()")
        public final TagAttribute newAttribute()
        {
            // Takes a pooled attribute, appends it to the end of Attributes and records it as the
            // pending one. The caller fills its Name and Value through the returned reference.
            this.PendingAttribute = TagAttribute.Pool.acquire();
            this.Attributes.addItem(this.PendingAttribute);
            return this.PendingAttribute;
        }
    }
}
