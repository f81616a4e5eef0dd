/*
 * Defines two protocol-buffer messages: RoomStatus, with required int32 field 1 roomType and int32
 * field 2 liveType, and Token, with a required length-delimited field 1 token. A private
 * constructor parses bytes from a CodedInputStream for PARSER, setting a presence bit for each
 * field it reads and keeping unrecognised tags. Builders collect values with the same bits,
 * buildPartial copies values and bits into a new message, and build also rejects a message missing
 * its required field. writeTo emits only fields whose bits are set, after getSerializedSize has
 * cached the size, and the static block at the end fills the descriptors and accessor tables used
 * for reflection.
 */
package app.data;

import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

/**
 * Serves only as a namespace for the two message classes and the shared file descriptor, and holds
 * no instance state.
 */
public final class RoomStatusProto {

	/**
	 * The assigner in the static block below sets fileDescriptor before it calls this for the
	 * message descriptors, so the lookups there see the built root.
	 */
	public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
		return fileDescriptor;
	}

	/**
	 * Both are set once in the static block, and every descriptor and reflection call on
	 * RoomStatus and its builder reads them.
	 */
	private static com.google.protobuf.Descriptors.Descriptor internal_static_RoomStatus_descriptor;
	private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_RoomStatus_fieldAccessorTable;

	/**
	 * An immutable message with two int32 fields. bitField0_ bit 0x1 records that roomType was set
	 * and bit 0x2 that liveType was, so an explicit 0 is told apart from an absent field.
	 */
	public static final class RoomStatus extends com.google.protobuf.GeneratedMessage
		implements MessageOrBuilder {
		private RoomStatus(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
			super(builder);
			this.unknownFields = builder.getUnknownFields();
		}
		/**
		 * Used only for DEFAULT_INSTANCE. It skips parsing and gets its zero fields from
		 * initFields in the static block that follows.
		 */
		private RoomStatus(boolean noInit) {
			this.unknownFields = UnknownFieldSet.getDefaultInstance();
		}

		private static final RoomStatus DEFAULT_INSTANCE =
			new RoomStatus(true);

		static {
			// The default instance has no presence bits, so hasRoomType is false and isInitialized
			// returns false for it.
			DEFAULT_INSTANCE.initFields();
		}

		public static RoomStatus getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		@Override
		public RoomStatus getDefaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}

		private final UnknownFieldSet unknownFields;

		@Override
		public final UnknownFieldSet getUnknownFields() {
			return unknownFields;
		}

		/**
		 * Parses by reading tags until 0, which readTag returns at the end of input, or until
		 * parseUnknownField reports an end-group tag.
		 */
		private RoomStatus(
			com.google.protobuf.CodedInputStream input,
			com.google.protobuf.ExtensionRegistryLite extensionRegistry
		) throws InvalidProtocolBufferException {
			initFields();
			UnknownFieldSet.Builder unknownFields =
				UnknownFieldSet.newBuilder();
			try {
				boolean done = false;
				while (!done) {
					// A tag is the field number shifted left three bits plus the wire type. 8 is
					// field 1 as a varint (1<<3|0) and 16 is field 2 as a varint (2<<3|0). A field
					// seen twice keeps its last value.
					int tag = input.readTag();
					switch (tag) {
						case 0:
							done = true;
							break;
						default: {
							// Tags for any other field, or for fields 1 and 2 with a different
							// wire type, are kept in unknownFields so that writeTo can emit them
							// again.
							if (!parseUnknownField(
								input,
								unknownFields,
								extensionRegistry,
								tag
							)) {
								done = true;
							}
							break;
						}
						case 8: {
							bitField0_ |= 0x00000001;
							roomType = input.readInt32();
							break;
						}
						case 16: {
							bitField0_ |= 0x00000002;
							liveType = input.readInt32();
							break;
						}
					}
				}
			} catch (InvalidProtocolBufferException e) {
				// Attaching the partly filled message lets Builder.mergeFrom keep the fields that
				// were read before the failure.
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(
					e.getMessage()
				).setUnfinishedMessage(this);
			} finally {
				// Runs on success and on failure alike, so even an unfinished message has its
				// unknown fields set.
				this.unknownFields = unknownFields.build();
				makeExtensionsImmutable();
			}
		}
		/**
		 * parsePartialFrom builds the message without checking that roomType is present.
		 * AbstractParser's non-partial parse methods run that check on its result.
		 */
		public static Parser<RoomStatus> PARSER =
			new com.google.protobuf.AbstractParser<RoomStatus>() {
				@Override
				public RoomStatus parsePartialFrom(
					com.google.protobuf.CodedInputStream input,
					com.google.protobuf.ExtensionRegistryLite extensionRegistry
				) throws InvalidProtocolBufferException {
					return new RoomStatus(input, extensionRegistry);
				}
			};

		@Override
		protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			// ensureFieldAccessorsInitialized binds the table's field names to this class and its
			// builder on first use, and later calls return the same table.
			com.google.protobuf.GeneratedMessage.FieldAccessorTable fieldAccessorTable = internal_static_RoomStatus_fieldAccessorTable;
			fieldAccessorTable.ensureFieldAccessorsInitialized(RoomStatus.class, Builder.class);
			return fieldAccessorTable;
		}

	/**
	 * A mutable collector for RoomStatus. It keeps its own presence bits, which buildPartial
	 * copies into the message.
	 */
	public static final class Builder extends
		com.google.protobuf.GeneratedMessage.Builder<Builder> implements MessageOrBuilder {
			private static Builder create() {
				return new Builder();
			}

			private Builder() {
				maybeForceBuilderInitialization();
			}

			private Builder(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
				super(parent);
				maybeForceBuilderInitialization();
			}

			private void maybeForceBuilderInitialization() {
				if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {

				}
			}

			private int bitField0_;

			/**
			 * Sets bit 0x1 so the field counts as present even when value is 0, and calls
			 * onChanged so that a parent builder, if there is one, is notified.
			 */
			public Builder setRoomType(int value) {
				this.bitField0_ |= 0x00000001;
				this.roomType = value;
				onChanged();
				return this;
			}
			private int roomType;

			public boolean hasRoomType() {
				return ((bitField0_ & 0x00000001) == 0x00000001);
			}

			public Builder setLiveType(int value) {
				this.bitField0_ |= 0x00000002;
				this.liveType = value;
				onChanged();
				return this;
			}
			private int liveType;

			@Override
			public final boolean isInitialized() {
				// Mirrors RoomStatus.isInitialized: it stays false until setRoomType or a merge
				// has set roomType.
				if (!hasRoomType()) {
					return false;
				}
				return true;
			}

			public Builder mergeFrom(Message other) {
				if (other instanceof RoomStatus) {
					return mergeFrom((RoomStatus)other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}

			public Builder mergeFrom(RoomStatus other) {
				// Merging the default instance is skipped. Otherwise only fields present in other
				// overwrite this builder's, so an absent liveType leaves the current one in place.
				// Example: a builder with roomType 3 and liveType 7, merged with a message that
				// has only roomType 4, ends with 4 and 7.
				if (other == RoomStatus.getDefaultInstance()) return this;
				if (other.hasRoomType()) {
					setRoomType(other.getRoomType());
				}
				if (other.hasLiveType()) {
					setLiveType(other.getLiveType());
				}
				mergeUnknownFields(other.getUnknownFields());
				return this;
			}

			public Builder mergeFrom(
				com.google.protobuf.CodedInputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry
			) throws IOException {
				// If parsing fails part-way, the finally block still merges what was read before
				// the exception reaches the caller.
				RoomStatusProto.RoomStatus parsedMessage = null;
				try {
					parsedMessage = RoomStatus.PARSER.parsePartialFrom(
						input,
						extensionRegistry
					);
				} catch (InvalidProtocolBufferException e) {
					parsedMessage = (RoomStatusProto.RoomStatus)e.getUnfinishedMessage();
					throw e;
				} finally {
					if (parsedMessage != null) {
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}






			@Override
			public com.google.protobuf.Descriptors.Descriptor
			getDescriptorForType() {
				return internal_static_RoomStatus_descriptor;
			}

			@Override
			protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
				com.google.protobuf.GeneratedMessage.FieldAccessorTable fieldAccessorTable = internal_static_RoomStatus_fieldAccessorTable;
				fieldAccessorTable.ensureFieldAccessorsInitialized(RoomStatus.class, Builder.class);
				return fieldAccessorTable;
			}

			@Override
			public RoomStatus getDefaultInstanceForType() {
				return RoomStatus.getDefaultInstance();
			}

			@Override
			public RoomStatus build() {
				RoomStatus result = buildPartial();
				// Example: newBuilder().setLiveType(2).build() throws because roomType is unset,
				// whereas buildPartial would return the message with hasRoomType false.
				if (!result.isInitialized()) {
					throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
				}
				return result;
			}

			@Override
			public RoomStatus buildPartial() {
				// Values are copied whether or not they were set, but only the bits that were set
				// are carried over, so an unset field reads as 0 and its has method returns false.
				RoomStatus result = new RoomStatus(this);
				int from_bitField0_ = bitField0_;
				int to_bitField0_ = 0;
				if ((from_bitField0_ & 0x00000001) ==
					0x00000001) {
					to_bitField0_ |= 0x00000001;
				}
				result.roomType = roomType;
				if ((from_bitField0_ & 0x00000002) ==
					0x00000002) {
					to_bitField0_ |= 0x00000002;
				}
				result.liveType = liveType;
				result.bitField0_ = to_bitField0_;
				onBuilt();
				return result;
			}

			@Override
			public Builder clone() {
				// Copies by building a partial message and merging it into a fresh builder, so a
				// builder still missing roomType can be cloned.
				return create().mergeFrom(buildPartial());
			}
		}

		public static Builder newBuilder() {
			return Builder.create();
		}

		@Override
		public Builder newBuilderForType() {
			return newBuilder();
		}

		public static Builder newBuilder(
			RoomStatus prototype
		) {
			return newBuilder().mergeFrom(prototype);
		}

		@Override
		public Builder toBuilder() {
			return newBuilder(this);
		}

		@Override
		protected Builder newBuilderForType(
			com.google.protobuf.GeneratedMessage.BuilderParent parent
		) {
			return new Builder(parent);
		}

		@Override
		public Parser<RoomStatus>
		getParserForType() {
			return PARSER;
		}

		/**
		 * -1 means not yet computed, 0 means false and 1 means true. The result can be cached
		 * because the message never changes after construction.
		 */
		private byte memoizedIsInitialized = -1;
		@Override
		public final boolean isInitialized() {
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized != -1) return isInitialized == 1;

			if (!hasRoomType()) {
				memoizedIsInitialized = 0;
				return false;
			}
			memoizedIsInitialized = 1;
			return true;
		}

		private int bitField0_;
		private int roomType;
		public boolean hasRoomType() {
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}

		public int getRoomType() {
			return roomType;
		}

		private int liveType;
		public boolean hasLiveType() {
			return ((bitField0_ & 0x00000002) == 0x00000002);
		}

		public int getLiveType() {
			return liveType;
		}

		private void initFields() {
			roomType = 0;
			liveType = 0;
		}

		private int memoizedSerializedSize = -1;
		@Override
		public void writeTo(com.google.protobuf.CodedOutputStream output)
			throws IOException {
			// Computes and caches the size before writing. Fields whose bits are clear are not
			// written at all.
			getSerializedSize();
			if ((bitField0_ & 0x00000001) ==
				0x00000001) {
				output.writeInt32(1, roomType);
			}
			if ((bitField0_ & 0x00000002) ==
				0x00000002) {
				output.writeInt32(2, liveType);
			}
			getUnknownFields().writeTo(output);
		}

		@Override
		public int getSerializedSize() {
			// Example: roomType 5 with no liveType gives 2 bytes, one for tag 8 and one for the
			// varint 5. A negative roomType such as -1 takes 10 varint bytes, giving 11.
			int size = memoizedSerializedSize;
			if (size != -1) return size;

			size = 0;
			if ((bitField0_ & 0x00000001) ==
				0x00000001) {
				size += com.google.protobuf.CodedOutputStream.computeInt32Size(
					1,
					roomType
				);
			}
			if ((bitField0_ & 0x00000002) ==
				0x00000002) {
				size += com.google.protobuf.CodedOutputStream.computeInt32Size(
					2,
					liveType
				);
			}
			size += getUnknownFields().getSerializedSize();
			memoizedSerializedSize = size;
			return size;
		}
	}

	private static com.google.protobuf.Descriptors.Descriptor internal_static_Token_descriptor;
	private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_Token_fieldAccessorTable;

	/**
	 * A message with one string field, token. Its presence bit 0x1 makes it required, and the
	 * value is held as either a String or a ByteString.
	 */
	public static final class Token extends com.google.protobuf.GeneratedMessage
		implements MessageOrBuilder {
		private Token(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
			super(builder);
			this.unknownFields = builder.getUnknownFields();
		}
		private Token(boolean noInit) {
			this.unknownFields = UnknownFieldSet.getDefaultInstance();
		}

		private static final Token DEFAULT_INSTANCE =
			new Token(true);

		static {
			// The default instance has no presence bit, so hasToken and isInitialized are false
			// for it.
			DEFAULT_INSTANCE.initFields();
		}

		public static Token getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		@Override
		public Token getDefaultInstanceForType() {
			return DEFAULT_INSTANCE;
		}

		private final UnknownFieldSet unknownFields;

		@Override
		public final UnknownFieldSet getUnknownFields() {
			return unknownFields;
		}

		private Token(
			com.google.protobuf.CodedInputStream input,
			com.google.protobuf.ExtensionRegistryLite extensionRegistry
		) throws InvalidProtocolBufferException {
			initFields();
			UnknownFieldSet.Builder unknownFields =
				UnknownFieldSet.newBuilder();
			try {
				boolean done = false;
				while (!done) {
					int tag = input.readTag();
					switch (tag) {
						case 0:
							done = true;
							break;
						default: {
							if (!parseUnknownField(
								input,
								unknownFields,
								extensionRegistry,
								tag
							)) {
								done = true;
							}
							break;
						}
						// Tag 10 is field 1 with wire type 2 (1<<3|2), a length-prefixed value. It
						// is stored as raw bytes and turned into a String only when getToken is
						// called.
						case 10: {
							bitField0_ |= 0x00000001;
							token = input.readBytes();
							break;
						}
					}
				}
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(
					e.getMessage()
				).setUnfinishedMessage(this);
			} finally {
				this.unknownFields = unknownFields.build();
				makeExtensionsImmutable();
			}
		}
		public static Parser<Token> PARSER =
			new com.google.protobuf.AbstractParser<Token>() {
				@Override
				public Token parsePartialFrom(
					com.google.protobuf.CodedInputStream input,
					com.google.protobuf.ExtensionRegistryLite extensionRegistry
				) throws InvalidProtocolBufferException {
					return new Token(input, extensionRegistry);
				}
			};

		@Override
		protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			com.google.protobuf.GeneratedMessage.FieldAccessorTable fieldAccessorTable = internal_static_Token_fieldAccessorTable;
			fieldAccessorTable.ensureFieldAccessorsInitialized(Token.class, Builder.class);
			return fieldAccessorTable;
		}

	public static final class Builder extends
		com.google.protobuf.GeneratedMessage.Builder<Builder> implements MessageOrBuilder {
			private static Builder create() {
				return new Builder();
			}

			private Builder() {
				maybeForceBuilderInitialization();
			}

			private Builder(com.google.protobuf.GeneratedMessage.BuilderParent parent) {
				super(parent);
				maybeForceBuilderInitialization();
			}

			private void maybeForceBuilderInitialization() {
				if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {

				}
			}

			private int bitField0_;

			/**
			 * Holds the value shared from a merged message, either a String or a ByteString.
			 * mergeFrom is the only place in this builder that fills it.
			 */
			private Object token = "";

			public boolean hasToken() {
				return ((bitField0_ & 0x00000001) == 0x00000001);
			}

			@Override
			public final boolean isInitialized() {
				if (!hasToken()) {
					return false;
				}
				return true;
			}

			public Builder mergeFrom(Message other) {
				if (other instanceof Token) {
					return mergeFrom((Token)other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}

			public Builder mergeFrom(Token other) {
				if (other == Token.getDefaultInstance()) return this;
				if (other.hasToken()) {
					bitField0_ |= 0x00000001;
					// Shares the other message's object as it is, without converting between
					// String and ByteString.
					token = other.token;
					onChanged();
				}
				mergeUnknownFields(other.getUnknownFields());
				return this;
			}

			public Builder mergeFrom(
				com.google.protobuf.CodedInputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry
			) throws IOException {
				RoomStatusProto.Token parsedMessage = null;
				try {
					parsedMessage = Token.PARSER.parsePartialFrom(
						input,
						extensionRegistry
					);
				} catch (InvalidProtocolBufferException e) {
					parsedMessage = (RoomStatusProto.Token)e.getUnfinishedMessage();
					throw e;
				} finally {
					if (parsedMessage != null) {
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}






			@Override
			public com.google.protobuf.Descriptors.Descriptor
			getDescriptorForType() {
				return internal_static_Token_descriptor;
			}

			@Override
			protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
				com.google.protobuf.GeneratedMessage.FieldAccessorTable fieldAccessorTable = internal_static_Token_fieldAccessorTable;
				fieldAccessorTable.ensureFieldAccessorsInitialized(Token.class, Builder.class);
				return fieldAccessorTable;
			}

			@Override
			public Token getDefaultInstanceForType() {
				return Token.getDefaultInstance();
			}

			@Override
			public Token build() {
				Token result = buildPartial();
				if (!result.isInitialized()) {
					throw com.google.protobuf.AbstractMessage.Builder.newUninitializedMessageException(result);
				}
				return result;
			}

			@Override
			public Token buildPartial() {
				// token is copied whether or not its bit is set, and the result's hasToken follows
				// the bit alone.
				Token result = new Token(this);
				int from_bitField0_ = bitField0_;
				int to_bitField0_ = 0;
				if ((from_bitField0_ & 0x00000001) ==
					0x00000001) {
					to_bitField0_ |= 0x00000001;
				}
				result.token = token;
				result.bitField0_ = to_bitField0_;
				onBuilt();
				return result;
			}

			@Override
			public Builder clone() {
				return create().mergeFrom(buildPartial());
			}
		}

		public static Builder newBuilder() {
			return Builder.create();
		}

		@Override
		public Builder newBuilderForType() {
			return newBuilder();
		}

		public static Builder newBuilder(
			Token prototype
		) {
			return newBuilder().mergeFrom(prototype);
		}

		@Override
		public Builder toBuilder() {
			return newBuilder(this);
		}

		@Override
		protected Builder newBuilderForType(
			com.google.protobuf.GeneratedMessage.BuilderParent parent
		) {
			return new Builder(parent);
		}

		@Override
		public Parser<Token>
		getParserForType() {
			return PARSER;
		}

		private byte memoizedIsInitialized = -1;
		@Override
		public final boolean isInitialized() {
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized != -1) return isInitialized == 1;

			if (!hasToken()) {
				memoizedIsInitialized = 0;
				return false;
			}
			memoizedIsInitialized = 1;
			return true;
		}

		private int bitField0_;
		/**
		 * Holds a ByteString after parsing, and the two getters below may swap it for its String
		 * form or back. Both forms encode the same value.
		 */
		private Object token;
		public boolean hasToken() {
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}

		public String getToken() {
			Object ref = token;
			if (ref instanceof String) {
				return (String)ref;
			} else {
				com.google.protobuf.ByteString bs =
					(com.google.protobuf.ByteString)ref;
				String s = bs.toStringUtf8();
				// The decoded String is cached only for valid UTF-8. Invalid bytes keep their
				// ByteString, so writeTo sends them unchanged instead of their replacement
				// characters.
				if (bs.isValidUtf8()) {
					token = s;
				}
				return s;
			}
		}
		public com.google.protobuf.ByteString getTokenBytes() {
			Object ref = token;
			if (ref instanceof String) {
				// Encodes the String as UTF-8 and caches the ByteString, so repeated size and
				// write calls skip the encoding.
				com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8(
					(String)ref
				);
				token = b;
				return b;
			} else {
				return (com.google.protobuf.ByteString)ref;
			}
		}

		private void initFields() {
			token = "";
		}

		private int memoizedSerializedSize = -1;
		@Override
		public void writeTo(com.google.protobuf.CodedOutputStream output)
			throws IOException {
			// Sizing first fills memoizedSerializedSize. The getTokenBytes call inside it also
			// leaves token as a ByteString for the write below.
			getSerializedSize();
			if ((bitField0_ & 0x00000001) ==
				0x00000001) {
				output.writeBytes(1, getTokenBytes());
			}
			getUnknownFields().writeTo(output);
		}

		@Override
		public int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1) return size;

			size = 0;
			if ((bitField0_ & 0x00000001) ==
				0x00000001) {
				// Example: a 3-byte token costs 5 bytes, 1 for tag 10, 1 for the length 3 and 3
				// for the content.
				size += com.google.protobuf.CodedOutputStream.computeBytesSize(
					1,
					getTokenBytes()
				);
			}
			size += getUnknownFields().getSerializedSize();
			memoizedSerializedSize = size;
			return size;
		}
	}

	private static com.google.protobuf.Descriptors.FileDescriptor
	fileDescriptor;
	// Builds the file descriptor and wires up the message descriptors and accessor tables.
	static {
		// The descriptor data feeds internalBuildGeneratedFileFrom, which builds the root with no
		// dependencies and hands it to the assigner.
		String[] descriptorData = {
			""
		};
		com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
			new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
				@Override
				public com.google.protobuf.ExtensionRegistry
				assignDescriptors(com.google.protobuf.Descriptors.FileDescriptor root) {
					// Message types 0 and 1 of the built file become the RoomStatus and Token
					// descriptors. The name arrays list RoomType, LiveType and Token for the
					// accessor tables, which ensureFieldAccessorsInitialized binds later.
					fileDescriptor = root;
					internal_static_RoomStatus_descriptor =
						getDescriptor().getMessageTypes().get(0);
					internal_static_RoomStatus_fieldAccessorTable =
						new com.google.protobuf.GeneratedMessage.FieldAccessorTable(RoomStatusProto.internal_static_RoomStatus_descriptor,
							new java.lang.String[] {"RoomType", "LiveType", });
					internal_static_Token_descriptor =
						getDescriptor().getMessageTypes().get(1);
					internal_static_Token_fieldAccessorTable =
						new com.google.protobuf.GeneratedMessage.FieldAccessorTable(RoomStatusProto.internal_static_Token_descriptor,
							new java.lang.String[] {"Token", });
					// Returning null tells the file builder that there are no extensions to
					// register.
					return null;
				}
			};
		com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
			descriptorData,
			new com.google.protobuf.Descriptors.FileDescriptor[] { },
			assigner
		);
	}

}
