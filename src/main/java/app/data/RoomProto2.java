package app.data;

import e.b.a.l.e0;
import e.b.a.l.p;
import e.b.a.l.u;
import e.b.a.l.v;
import e.b.a.l.x;
import e.b.a.l.y;

import java.io.IOException;

public final class RoomProto2 {

	public static e.b.a.l.h_2.h_3 getDescriptor() {
		return fileDescriptor;
	}

	private static e.b.a.l.h_2.b internal_static_RoomStatus_descriptor;
	private static e.b.a.l.n_2.e_2 internal_static_RoomStatus_fieldAccessorTable;

	public static final class RoomStatus extends e.b.a.l.n_2
		implements x {
		private RoomStatus(e.b.a.l.n_2.a<?> builder) {
			super(builder);
			this.unknownFields = builder.t();
		}
		private RoomStatus(boolean noInit) {
			this.unknownFields = e0.g();
		}

		private static final RoomStatus DEFAULT_INSTANCE =
			new RoomStatus(true);

		static {
			DEFAULT_INSTANCE.initFields();
		}

		public static RoomStatus getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		@Override
		public RoomStatus p() {
			return DEFAULT_INSTANCE;
		}

		private final e0 unknownFields;

		@Override
		public final e0 t() {
			return unknownFields;
		}

		private RoomStatus(
			e.b.a.l.e_2 input,
			e.b.a.l.k_2 extensionRegistry
		) throws p {
			initFields();
			e0.b unknownFields =
				e0.q();
			try {
				boolean done = false;
				while (!done) {
					int tag = input.F();
					switch (tag) {
						case 0:
							done = true;
							break;
						default: {
							if (!V(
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
							roomType = input.q();
							break;
						}
						case 16: {
							bitField0_ |= 0x00000002;
							liveType = input.q();
							break;
						}
					}
				}
			} catch (p e) {
				throw e.j(this);
			} catch (IOException e) {
				throw new p(
					e.getMessage()
				).j(this);
			} finally {
				this.unknownFields = unknownFields.a();
				T();
			}
		}
		public static y<RoomStatus> PARSER =
			new e.b.a.l.c_2<RoomStatus>() {
				@Override
				public RoomStatus c(
					e.b.a.l.e_2 input,
					e.b.a.l.k_2 extensionRegistry
				) throws p {
					return new RoomStatus(input, extensionRegistry);
				}
			};

		@Override
		protected e.b.a.l.n_2.e_2 R() {
			e.b.a.l.n_2.e_2 fieldAccessorTable = internal_static_RoomStatus_fieldAccessorTable;
			fieldAccessorTable.c(RoomStatus.class, Builder.class);
			return fieldAccessorTable;
		}

	public static final class Builder extends
		e.b.a.l.n_2.a implements x {
			private static Builder create() {
				return new Builder();
			}

			private Builder() {
				maybeForceBuilderInitialization();
			}

			private Builder(e.b.a.l.n_2.b parent) {
				super(parent);
				maybeForceBuilderInitialization();
			}

			private void maybeForceBuilderInitialization() {
				if (e.b.a.l.n_2.c) {

				}
			}

			private int bitField0_;

			public Builder setRoomType(int value) {
				this.bitField0_ |= 0x00000001;
				this.roomType = value;
				o0();
				return this;
			}
			private int roomType;

			public boolean hasRoomType() {
				return ((bitField0_ & 0x00000001) == 0x00000001);
			}

			public Builder setLiveType(int value) {
				this.bitField0_ |= 0x00000002;
				this.liveType = value;
				o0();
				return this;
			}
			private int liveType;

			@Override
			public final boolean I() {
				if (!hasRoomType()) {
					return false;
				}
				return true;
			}

			public Builder mergeFrom(u other) {
				if (other instanceof RoomStatus) {
					return mergeFrom((RoomStatus)other);
				} else {
					super.T_2(other);
					return this;
				}
			}

			public Builder mergeFrom(RoomStatus other) {
				if (other == RoomStatus.getDefaultInstance()) return this;
				if (other.hasRoomType()) {
					setRoomType(other.getRoomType());
				}
				if (other.hasLiveType()) {
					setLiveType(other.getLiveType());
				}
				m0(other.t());
				return this;
			}

			public Builder mergeFrom(
				e.b.a.l.e_2 input,
				e.b.a.l.k_2 extensionRegistry
			) throws IOException {
				RoomProto2.RoomStatus parsedMessage = null;
				try {
					parsedMessage = RoomStatus.PARSER.c(
						input,
						extensionRegistry
					);
				} catch (p e) {
					parsedMessage = (RoomProto2.RoomStatus)e.a();
					throw e;
				} finally {
					if (parsedMessage != null) {
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			// Library merge entry points, each delegating to the typed overloads above.
			@Override
			public e.b.a.l.a.b S_2(
				e.b.a.l.e_2 input,
				e.b.a.l.k_2 extensionRegistry
			) throws IOException {
				return mergeFrom(input, extensionRegistry);
			}

			@Override
			public e.b.a.l.a.b T_2(
				u other
			) {
				return mergeFrom(other);
			}

			@Override
			public u.a F(u other) {
				return mergeFrom(other);
			}

			@Override
			public v.a j(
				e.b.a.l.e_2 input,
				e.b.a.l.k_2 extensionRegistry
			) throws IOException {
				return mergeFrom(input, extensionRegistry);
			}

			@Override
			public e.b.a.l.b.a u(
				e.b.a.l.e_2 input,
				e.b.a.l.k_2 extensionRegistry
			) throws IOException {
				return mergeFrom(input, extensionRegistry);
			}

			@Override
			public e.b.a.l.h_2.b
			f() {
				return internal_static_RoomStatus_descriptor;
			}

			@Override
			protected e.b.a.l.n_2.e_2 j0() {
				e.b.a.l.n_2.e_2 fieldAccessorTable = internal_static_RoomStatus_fieldAccessorTable;
				fieldAccessorTable.c(RoomStatus.class, Builder.class);
				return fieldAccessorTable;
			}

			@Override
			public RoomStatus p() {
				return RoomStatus.getDefaultInstance();
			}

			@Override
			public RoomStatus a() {
				RoomStatus result = w();
				if (!result.I()) {
					throw e.b.a.l.a.b.a0(result);
				}
				return result;
			}

			@Override
			public RoomStatus w() {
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
				n0();
				return result;
			}

			@Override
			public Builder clone() {
				return create().mergeFrom(w());
			}
		}

		public static Builder newBuilder() {
			return Builder.create();
		}

		@Override
		public Builder A() {
			return newBuilder();
		}

		public static Builder newBuilder(
			RoomStatus prototype
		) {
			return newBuilder().mergeFrom(prototype);
		}

		@Override
		public Builder b() {
			return newBuilder(this);
		}

		@Override
		protected Builder U(
			e.b.a.l.n_2.b parent
		) {
			return new Builder(parent);
		}

		@Override
		public y<RoomStatus>
		d() {
			return PARSER;
		}

		private byte memoizedIsInitialized = -1;
		@Override
		public final boolean I() {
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
		public void m(e.b.a.l.f_2 output)
			throws IOException {
			o();
			if ((bitField0_ & 0x00000001) ==
				0x00000001) {
				output.i0(1, roomType);
			}
			if ((bitField0_ & 0x00000002) ==
				0x00000002) {
				output.i0(2, liveType);
			}
			t().m(output);
		}

		@Override
		public int o() {
			int size = memoizedSerializedSize;
			if (size != -1) return size;

			size = 0;
			if ((bitField0_ & 0x00000001) ==
				0x00000001) {
				size += e.b.a.l.f_2.q(
					1,
					roomType
				);
			}
			if ((bitField0_ & 0x00000002) ==
				0x00000002) {
				size += e.b.a.l.f_2.q(
					2,
					liveType
				);
			}
			size += t().o();
			memoizedSerializedSize = size;
			return size;
		}
	}

	private static e.b.a.l.h_2.b internal_static_Token_descriptor;
	private static e.b.a.l.n_2.e_2 internal_static_Token_fieldAccessorTable;

	public static final class Token extends e.b.a.l.n_2
		implements x {
		private Token(e.b.a.l.n_2.a<?> builder) {
			super(builder);
			this.unknownFields = builder.t();
		}
		private Token(boolean noInit) {
			this.unknownFields = e0.g();
		}

		private static final Token DEFAULT_INSTANCE =
			new Token(true);

		static {
			DEFAULT_INSTANCE.initFields();
		}

		public static Token getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		@Override
		public Token p() {
			return DEFAULT_INSTANCE;
		}

		private final e0 unknownFields;

		@Override
		public final e0 t() {
			return unknownFields;
		}

		private Token(
			e.b.a.l.e_2 input,
			e.b.a.l.k_2 extensionRegistry
		) throws p {
			initFields();
			e0.b unknownFields =
				e0.q();
			try {
				boolean done = false;
				while (!done) {
					int tag = input.F();
					switch (tag) {
						case 0:
							done = true;
							break;
						default: {
							if (!V(
								input,
								unknownFields,
								extensionRegistry,
								tag
							)) {
								done = true;
							}
							break;
						}
						case 10: {
							bitField0_ |= 0x00000001;
							token = input.j();
							break;
						}
					}
				}
			} catch (p e) {
				throw e.j(this);
			} catch (IOException e) {
				throw new p(
					e.getMessage()
				).j(this);
			} finally {
				this.unknownFields = unknownFields.a();
				T();
			}
		}
		public static y<Token> PARSER =
			new e.b.a.l.c_2<Token>() {
				@Override
				public Token c(
					e.b.a.l.e_2 input,
					e.b.a.l.k_2 extensionRegistry
				) throws p {
					return new Token(input, extensionRegistry);
				}
			};

		@Override
		protected e.b.a.l.n_2.e_2 R() {
			e.b.a.l.n_2.e_2 fieldAccessorTable = internal_static_Token_fieldAccessorTable;
			fieldAccessorTable.c(Token.class, Builder.class);
			return fieldAccessorTable;
		}

	public static final class Builder extends
		e.b.a.l.n_2.a implements x {
			private static Builder create() {
				return new Builder();
			}

			private Builder() {
				maybeForceBuilderInitialization();
			}

			private Builder(e.b.a.l.n_2.b parent) {
				super(parent);
				maybeForceBuilderInitialization();
			}

			private void maybeForceBuilderInitialization() {
				if (e.b.a.l.n_2.c) {

				}
			}

			private int bitField0_;

			private Object token = "";

			public boolean hasToken() {
				return ((bitField0_ & 0x00000001) == 0x00000001);
			}

			@Override
			public final boolean I() {
				if (!hasToken()) {
					return false;
				}
				return true;
			}

			public Builder mergeFrom(u other) {
				if (other instanceof Token) {
					return mergeFrom((Token)other);
				} else {
					super.T_2(other);
					return this;
				}
			}

			public Builder mergeFrom(Token other) {
				if (other == Token.getDefaultInstance()) return this;
				if (other.hasToken()) {
					bitField0_ |= 0x00000001;
					token = other.token;
					o0();
				}
				m0(other.t());
				return this;
			}

			public Builder mergeFrom(
				e.b.a.l.e_2 input,
				e.b.a.l.k_2 extensionRegistry
			) throws IOException {
				RoomProto2.Token parsedMessage = null;
				try {
					parsedMessage = Token.PARSER.c(
						input,
						extensionRegistry
					);
				} catch (p e) {
					parsedMessage = (RoomProto2.Token)e.a();
					throw e;
				} finally {
					if (parsedMessage != null) {
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			// Library merge entry points, each delegating to the typed overloads above.
			@Override
			public e.b.a.l.a.b S_2(
				e.b.a.l.e_2 input,
				e.b.a.l.k_2 extensionRegistry
			) throws IOException {
				return mergeFrom(input, extensionRegistry);
			}

			@Override
			public e.b.a.l.a.b T_2(
				u other
			) {
				return mergeFrom(other);
			}

			@Override
			public u.a F(u other) {
				return mergeFrom(other);
			}

			@Override
			public v.a j(
				e.b.a.l.e_2 input,
				e.b.a.l.k_2 extensionRegistry
			) throws IOException {
				return mergeFrom(input, extensionRegistry);
			}

			@Override
			public e.b.a.l.b.a u(
				e.b.a.l.e_2 input,
				e.b.a.l.k_2 extensionRegistry
			) throws IOException {
				return mergeFrom(input, extensionRegistry);
			}

			@Override
			public e.b.a.l.h_2.b
			f() {
				return internal_static_Token_descriptor;
			}

			@Override
			protected e.b.a.l.n_2.e_2 j0() {
				e.b.a.l.n_2.e_2 fieldAccessorTable = internal_static_Token_fieldAccessorTable;
				fieldAccessorTable.c(Token.class, Builder.class);
				return fieldAccessorTable;
			}

			@Override
			public Token p() {
				return Token.getDefaultInstance();
			}

			@Override
			public Token a() {
				Token result = w();
				if (!result.I()) {
					throw e.b.a.l.a.b.a0(result);
				}
				return result;
			}

			@Override
			public Token w() {
				Token result = new Token(this);
				int from_bitField0_ = bitField0_;
				int to_bitField0_ = 0;
				if ((from_bitField0_ & 0x00000001) ==
					0x00000001) {
					to_bitField0_ |= 0x00000001;
				}
				result.token = token;
				result.bitField0_ = to_bitField0_;
				n0();
				return result;
			}

			@Override
			public Builder clone() {
				return create().mergeFrom(w());
			}
		}

		public static Builder newBuilder() {
			return Builder.create();
		}

		@Override
		public Builder A() {
			return newBuilder();
		}

		public static Builder newBuilder(
			Token prototype
		) {
			return newBuilder().mergeFrom(prototype);
		}

		@Override
		public Builder b() {
			return newBuilder(this);
		}

		@Override
		protected Builder U(
			e.b.a.l.n_2.b parent
		) {
			return new Builder(parent);
		}

		@Override
		public y<Token>
		d() {
			return PARSER;
		}

		private byte memoizedIsInitialized = -1;
		@Override
		public final boolean I() {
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
		private Object token;
		public boolean hasToken() {
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}

		public String getToken() {
			Object ref = token;
			if (ref instanceof String) {
				return (String)ref;
			} else {
				e.b.a.l.d_2 bs =
					(e.b.a.l.d_2)ref;
				String s = bs.n();
				if (bs.h()) {
					token = s;
				}
				return s;
			}
		}
		public e.b.a.l.d_2 getTokenBytes() {
			Object ref = token;
			if (ref instanceof String) {
				e.b.a.l.d_2 b = e.b.a.l.d_2.e(
					(String)ref
				);
				token = b;
				return b;
			} else {
				return (e.b.a.l.d_2)ref;
			}
		}

		private void initFields() {
			token = "";
		}

		private int memoizedSerializedSize = -1;
		@Override
		public void m(e.b.a.l.f_2 output)
			throws IOException {
			o();
			if ((bitField0_ & 0x00000001) ==
				0x00000001) {
				output.V(1, getTokenBytes());
			}
			t().m(output);
		}

		@Override
		public int o() {
			int size = memoizedSerializedSize;
			if (size != -1) return size;

			size = 0;
			if ((bitField0_ & 0x00000001) ==
				0x00000001) {
				size += e.b.a.l.f_2.d(
					1,
					getTokenBytes()
				);
			}
			size += t().o();
			memoizedSerializedSize = size;
			return size;
		}
	}

	private static e.b.a.l.h_2.h_3
	fileDescriptor;
	// Builds the file descriptor and wires up the message descriptors and accessor tables.
	static {
		String[] descriptorData = {
			""
		};
		e.b.a.l.h_2.h_3.a assigner =
			new e.b.a.l.h_2.h_3.a() {
				@Override
				public e.b.a.l.j_2
				a(e.b.a.l.h_2.h_3 root) {
					fileDescriptor = root;
					internal_static_RoomStatus_descriptor =
						getDescriptor().d().get(0);
					internal_static_RoomStatus_fieldAccessorTable =
						new e.b.a.l.n_2.e_2(RoomProto2.internal_static_RoomStatus_descriptor,
							new java.lang.String[] {"RoomType", "LiveType", });
					internal_static_Token_descriptor =
						getDescriptor().d().get(1);
					internal_static_Token_fieldAccessorTable =
						new e.b.a.l.n_2.e_2(RoomProto2.internal_static_Token_descriptor,
							new java.lang.String[] {"Token", });
					return null;
				}
			};
		e.b.a.l.h_2.h_3.h(
			descriptorData,
			new e.b.a.l.h_2.h_3[] { },
			assigner
		);
	}

}
