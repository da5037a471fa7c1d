/**
 * Every text of the game. Each String[][] row holds one entry per language, indexed by
 * RenderConfig.language: 0 English, 1 Spanish, 2 Portuguese, 3 Bengali, 4 Arabic.
 * Languages 0-2 are drawn with the bitmap fonts, so they use only printable ASCII, the
 * accented vowels U+00C0-00C4, 00C8-00CF, 00D2-00D6, 00D9-00DC and their lower-case forms,
 * N and C with tilde or cedilla, and the inverted question and exclamation marks.
 * Languages 3 and 4 are drawn with the device font.
 * Non-ASCII characters are written as escapes so the file stays plain ASCII.
 */
public final class Texts {
	// Main menu rows, x 42, fonts 1/2.
	public static final String[][] mainMenu = {
		// 0 play
		{"PLAY", "JUGAR", "JOGAR", "\u0996\u09C7\u09B2\u09C1\u09A8", "\u0627\u0644\u0639\u0628"},
		// 1 options
		{
			"OPTIONS",
			"OPCIONES",
			"OP\u00C7\u00D5ES",
			"\u09AC\u09BF\u0995\u09B2\u09CD\u09AA",
			"\u062E\u064A\u0627\u0631\u0627\u062A"
		},
		// 2 help
		{
			"HELP",
			"AYUDA",
			"AJUDA",
			"\u09B8\u09BE\u09B9\u09BE\u09AF\u09CD\u09AF",
			"\u0645\u0633\u0627\u0639\u062F\u0629"
		},
		// 3 about
		{"ABOUT", "ACERCA DE", "SOBRE", "\u09B8\u09AE\u09CD\u09AA\u09B0\u09CD\u0995\u09C7", "\u062D\u0648\u0644"},
		// 4 exit
		{"EXIT", "SALIR", "SAIR", "\u09AA\u09CD\u09B0\u09B8\u09CD\u09A5\u09BE\u09A8", "\u062E\u0631\u0648\u062C"},
	};

	// Options submenu rows, x 42, fonts 1/2.
	public static final String[][] optionItems = {
		// 0 sound
		{"SOUND", "SONIDO", "SOM", "\u09B6\u09AC\u09CD\u09A6", "\u0627\u0644\u0635\u0648\u062A"},
		// 1 language
		{"LANGUAGE", "IDIOMA", "IDIOMA", "\u09AD\u09BE\u09B7\u09BE", "\u0627\u0644\u0644\u063A\u0629"},
	};

	// Help pages: 0-2 headings (font 2), 3-5 wrapped texts (font 0), 6 touch version of 4.
	public static final String[][] helpTexts = {
		// 0 heading, page 1
		{"GOAL", "OBJETIVO", "OBJETIVO", "\u09B2\u0995\u09CD\u09B7\u09CD\u09AF", "\u0627\u0644\u0647\u062F\u0641"},
		// 1 heading, page 2
		{
			"CONTROLS",
			"CONTROLES",
			"CONTROLES",
			"\u09A8\u09BF\u09AF\u09BC\u09A8\u09CD\u09A4\u09CD\u09B0\u09A3",
			"\u0627\u0644\u062A\u062D\u0643\u0645"
		},
		// 2 heading, page 3
		{
			"TIPS",
			"CONSEJOS",
			"DICAS",
			"\u09AA\u09B0\u09BE\u09AE\u09B0\u09CD\u09B6",
			"\u0646\u0635\u0627\u0626\u062D"
		},
		// 3 page 1
		{
			"Fight through three worlds of three stages each. Beat every thug and each world's boss to free "
				+ "the city.",
			"Lucha en tres mundos de tres fases cada uno. Vence a los matones y al jefe de cada mundo para "
				+ "liberar la ciudad.",
			"Lute em tr\u00EAs mundos de tr\u00EAs fases cada. Ven\u00E7a os bandidos e o chefe de cada "
				+ "mundo para libertar a cidade.",
			"\u09A4\u09BF\u09A8\u099F\u09BF \u09AC\u09BF\u09B6\u09CD\u09AC \u09AA\u09BE\u09B0 "
				+ "\u09B9\u09CB\u09A8, \u09AA\u09CD\u09B0\u09A4\u09BF\u099F\u09BF\u09A4\u09C7 "
				+ "\u09A4\u09BF\u09A8\u099F\u09BF \u09AA\u09B0\u09CD\u09AF\u09BE\u09AF\u09BC\u0964 \u09B8\u09AC "
				+ "\u0997\u09C1\u09A8\u09CD\u09A1\u09BE \u0986\u09B0 \u09AA\u09CD\u09B0\u09A4\u09BF\u099F\u09BF "
				+ "\u09AC\u09BF\u09B6\u09CD\u09AC\u09C7\u09B0 \u09AC\u09B8\u0995\u09C7 "
				+ "\u09B9\u09BE\u09B0\u09BF\u09AF\u09BC\u09C7 \u09B6\u09B9\u09B0\u0995\u09C7 "
				+ "\u09AE\u09C1\u0995\u09CD\u09A4 \u0995\u09B0\u09C1\u09A8\u0964",
			"\u0642\u0627\u062A\u0644 \u0639\u0628\u0631 \u062B\u0644\u0627\u062B\u0629 "
				+ "\u0639\u0648\u0627\u0644\u0645\u060C \u0641\u064A \u0643\u0644 \u0645\u0646\u0647\u0627 "
				+ "\u062B\u0644\u0627\u062B \u0645\u0631\u0627\u062D\u0644. \u0627\u0647\u0632\u0645 \u0643\u0644 "
				+ "\u0627\u0644\u0623\u0634\u0631\u0627\u0631 \u0648\u0632\u0639\u064A\u0645 \u0643\u0644 "
				+ "\u0639\u0627\u0644\u0645 \u0644\u062A\u062D\u0631\u0631 "
				+ "\u0627\u0644\u0645\u062F\u064A\u0646\u0629."
		},
		// 4 page 2, keys
		{
			"Arrows or 2/4/6/8: move (1/3/7/9 diagonal). Double-tap: dash. FIRE or 5: attack. 0 or *: "
				+ "special. Right soft key: pause.",
			"Flechas o 2/4/6/8: mover (1/3/7/9 diagonal). Doble toque: correr. FUEGO o 5: atacar. 0 o *: "
				+ "especial. Tecla derecha: pausa.",
			"Setas ou 2/4/6/8: mover (1/3/7/9 diagonal). Toque duplo: correr. FOGO ou 5: atacar. 0 ou *: "
				+ "especial. Tecla direita: pausa.",
			"\u09B8\u09B0\u09BE\u09A8\u09CB: \u09A4\u09C0\u09B0 \u09AC\u09BE 2/4/6/8, "
				+ "\u0995\u09CB\u09A8\u09BE\u0995\u09C1\u09A8\u09BF 1/3/7/9\u0964 \u09A6\u09CD\u09B0\u09C1\u09A4 "
				+ "\u09A6\u09C1\u09AC\u09BE\u09B0 \u099A\u09BE\u09AA\u09B2\u09C7 "
				+ "\u09A1\u09CD\u09AF\u09BE\u09B6\u0964 \u09AB\u09BE\u09AF\u09BC\u09BE\u09B0 \u09AC\u09BE 5: "
				+ "\u0986\u0995\u09CD\u09B0\u09AE\u09A3\u0964 0 \u09AC\u09BE *: \u09AC\u09BF\u09B6\u09C7\u09B7 "
				+ "\u0986\u0995\u09CD\u09B0\u09AE\u09A3\u0964 \u09A1\u09BE\u09A8 \u09B8\u09AB\u099F \u0995\u09C0: "
				+ "\u09AC\u09BF\u09B0\u09A4\u09BF\u0964",
			"\u0627\u0644\u0623\u0633\u0647\u0645 \u0623\u0648 2/4/6/8: \u0627\u0644\u062D\u0631\u0643\u0629 "
				+ "(1/3/7/9 \u0642\u0637\u0631\u064A\u0627). \u0636\u063A\u0637\u062A\u0627\u0646 "
				+ "\u0633\u0631\u064A\u0639\u062A\u0627\u0646: \u0627\u0646\u062F\u0641\u0627\u0639. \u0632\u0631 "
				+ "\u0627\u0644\u0625\u0637\u0644\u0627\u0642 \u0623\u0648 5: \u0647\u062C\u0648\u0645. 0 "
				+ "\u0623\u0648 *: \u0627\u0644\u0636\u0631\u0628\u0629 \u0627\u0644\u062E\u0627\u0635\u0629. "
				+ "\u0627\u0644\u0645\u0641\u062A\u0627\u062D \u0627\u0644\u0623\u064A\u0645\u0646: "
				+ "\u0625\u064A\u0642\u0627\u0641 \u0645\u0624\u0642\u062A."
		},
		// 5 page 3
		{
			"Energy refills over time. With plenty of it, your attack is heavy. Hits fill the special bar. "
				+ "Combos of 20 and 40: bonuses.",
			"La energ\u00EDa se recarga sola. Con mucha energ\u00EDa, tu golpe es fuerte. Pegar llena la "
				+ "barra especial. Combos de 20 y 40: premios.",
			"A energia recarrega sozinha. Com muita energia, seu golpe \u00E9 forte. Bater enche a barra "
				+ "especial. Combos de 20 e 40: b\u00F4nus.",
			"\u09B8\u09AE\u09AF\u09BC\u09C7\u09B0 \u09B8\u09BE\u09A5\u09C7 "
				+ "\u098F\u09A8\u09BE\u09B0\u09CD\u099C\u09BF \u09AD\u09B0\u09C7 \u0993\u09A0\u09C7\u0964 "
				+ "\u098F\u09A8\u09BE\u09B0\u09CD\u099C\u09BF \u09AF\u09A5\u09C7\u09B7\u09CD\u099F "
				+ "\u09A5\u09BE\u0995\u09B2\u09C7 \u0986\u0995\u09CD\u09B0\u09AE\u09A3 \u09AD\u09BE\u09B0\u09C0 "
				+ "\u09B9\u09AF\u09BC\u0964 \u0986\u0998\u09BE\u09A4 \u0995\u09B0\u09B2\u09C7 "
				+ "\u09AC\u09BF\u09B6\u09C7\u09B7 \u09AC\u09BE\u09B0 \u09AD\u09B0\u09C7\u0964 20 \u0993 40 "
				+ "\u0995\u09AE\u09CD\u09AC\u09CB\u09A4\u09C7 \u09AC\u09CB\u09A8\u09BE\u09B8 "
				+ "\u09AE\u09C7\u09B2\u09C7\u0964",
			"\u062A\u0645\u062A\u0644\u0626 \u0627\u0644\u0637\u0627\u0642\u0629 \u0645\u0639 "
				+ "\u0627\u0644\u0648\u0642\u062A. \u0625\u0630\u0627 \u0643\u0627\u0646\u062A "
				+ "\u0627\u0644\u0637\u0627\u0642\u0629 \u0643\u0627\u0641\u064A\u0629 \u064A\u0635\u0628\u062D "
				+ "\u0647\u062C\u0648\u0645\u0643 \u0642\u0648\u064A\u0627. \u0636\u0631\u0628\u0627\u062A\u0643 "
				+ "\u062A\u0645\u0644\u0623 \u0634\u0631\u064A\u0637 \u0627\u0644\u0636\u0631\u0628\u0629 "
				+ "\u0627\u0644\u062E\u0627\u0635\u0629. \u0633\u0644\u0633\u0644\u0629 20 \u064840 "
				+ "\u0636\u0631\u0628\u0629 \u062A\u0645\u0646\u062D\u0643 \u0645\u0643\u0627\u0641\u0622\u062A."
		},
		// 6 page 2, touch
		{
			"Joystick (bottom left): move. Push twice: dash. Button A: attack. Special button: special. "
				+ "Button B: pause.",
			"Joystick (abajo a la izquierda): mover. Emp\u00FAjalo 2 veces: correr. Bot\u00F3n A: atacar. "
				+ "Bot\u00F3n especial: especial. Bot\u00F3n B: pausa.",
			"Joystick (embaixo \u00E0 esquerda): mover. Empurre 2 vezes: correr. Bot\u00E3o A: atacar. "
				+ "Bot\u00E3o especial: especial. Bot\u00E3o B: pausa.",
			"\u09A8\u09BF\u099A\u09C7 \u09AC\u09BE\u0981 \u09A6\u09BF\u0995\u09C7\u09B0 "
				+ "\u099C\u09AF\u09BC\u09B8\u09CD\u099F\u09BF\u0995: \u09B8\u09B0\u09BE\u09A8\u09CB\u0964 "
				+ "\u09A6\u09CD\u09B0\u09C1\u09A4 \u09A6\u09C1\u09AC\u09BE\u09B0 \u09A0\u09C7\u09B2\u09B2\u09C7 "
				+ "\u09A1\u09CD\u09AF\u09BE\u09B6\u0964 A \u09AC\u09CB\u09A4\u09BE\u09AE: "
				+ "\u0986\u0995\u09CD\u09B0\u09AE\u09A3\u0964 \u09AC\u09BF\u09B6\u09C7\u09B7 "
				+ "\u09AC\u09CB\u09A4\u09BE\u09AE: \u09AC\u09BF\u09B6\u09C7\u09B7 "
				+ "\u0986\u0995\u09CD\u09B0\u09AE\u09A3\u0964 B \u09AC\u09CB\u09A4\u09BE\u09AE: "
				+ "\u09AC\u09BF\u09B0\u09A4\u09BF\u0964",
			"\u0639\u0635\u0627 \u0627\u0644\u062A\u062D\u0643\u0645 \u0623\u0633\u0641\u0644 "
				+ "\u0627\u0644\u064A\u0633\u0627\u0631: \u0627\u0644\u062D\u0631\u0643\u0629. "
				+ "\u0627\u062F\u0641\u0639\u0647\u0627 \u0645\u0631\u062A\u064A\u0646 "
				+ "\u0628\u0633\u0631\u0639\u0629: \u0627\u0646\u062F\u0641\u0627\u0639. \u0627\u0644\u0632\u0631 "
				+ "A: \u0647\u062C\u0648\u0645. \u0627\u0644\u0632\u0631 \u0627\u0644\u062E\u0627\u0635: "
				+ "\u0627\u0644\u0636\u0631\u0628\u0629 \u0627\u0644\u062E\u0627\u0635\u0629. "
				+ "\u0627\u0644\u0632\u0631 B: \u0625\u064A\u0642\u0627\u0641 \u0645\u0624\u0642\u062A."
		},
	};

	// Exit question (font 0) and its answers (fonts 1/2); 1/2 also answer soundQuestion[0].
	public static final String[][] exitItems = {
		// 0 question
		{
			"Exit the game?",
			"\u00BFSalir del juego?",
			"Sair do jogo?",
			"\u0997\u09C7\u09AE \u09A5\u09C7\u0995\u09C7 \u09AC\u09C7\u09B0 \u09B9\u09AC\u09C7\u09A8?",
			"\u0627\u0644\u062E\u0631\u0648\u062C \u0645\u0646 \u0627\u0644\u0644\u0639\u0628\u0629\u061F"
		},
		// 1 yes
		{"YES", "S\u00CD", "SIM", "\u09B9\u09CD\u09AF\u09BE\u0981", "\u0646\u0639\u0645"},
		// 2 no
		{"NO", "NO", "N\u00C3O", "\u09A8\u09BE", "\u0644\u0627"},
	};

	// About page, four centred lines, font 0.
	public static final String[][] aboutLines = {
		// 0 game name
		{"BEAT EM UP", "BEAT EM UP", "BEAT EM UP", "BEAT EM UP", "BEAT EM UP"},
		// 1 version
		{
			"Version 1.0",
			"Versi\u00F3n 1.0",
			"Vers\u00E3o 1.0",
			"\u09B8\u0982\u09B8\u09CD\u0995\u09B0\u09A3 1.0",
			"\u0627\u0644\u0625\u0635\u062F\u0627\u0631 1.0"
		},
		// 2 credit
		{
			"Made by the game team",
			"Hecho por el equipo",
			"Feito pela equipe",
			"\u09A1\u09C7\u09AD\u09C7\u09B2\u09AA\u09BE\u09B0 \u09A6\u09B2\u09C7\u09B0 "
				+ "\u09A4\u09C8\u09B0\u09BF",
			"\u0645\u0646 \u0635\u0646\u0639 \u0641\u0631\u064A\u0642 \u0627\u0644\u0644\u0639\u0628\u0629"
		},
		// 3 year
		{"2024", "2024", "2024", "2024", "2024"},
	};

	// Start-up question, font 0, answered with exitItems[1]/[2].
	public static final String[][] soundQuestion = {
		// 0 sound question
		{
			"Enable sound?",
			"\u00BFActivar el sonido?",
			"Ativar o som?",
			"\u09B6\u09AC\u09CD\u09A6 \u099A\u09BE\u09B2\u09C1 \u0995\u09B0\u09AC\u09C7\u09A8?",
			"\u062A\u0634\u063A\u064A\u0644 \u0627\u0644\u0635\u0648\u062A\u061F"
		},
	};

	// Sound panel: 0 heading (font 0); 1 row left of the on/off icon (<= 44 px); 2 hint; 3 row left of
	// the volume icon (<= 22 px).
	public static final String[][] soundItems = {
		// 0 heading
		{"Sound", "Sonido", "Som", "\u09B6\u09AC\u09CD\u09A6", "\u0627\u0644\u0635\u0648\u062A"},
		// 1 sound on/off
		{"SOUND", "SONIDO", "SOM", "\u09B6\u09AC\u09CD\u09A6", "\u0627\u0644\u0635\u0648\u062A"},
		// 2 hint
		{
			"ON/OFF",
			"S\u00CD/NO",
			"SIM/N\u00C3O",
			"\u099A\u09BE\u09B2\u09C1/\u09AC\u09A8\u09CD\u09A7",
			"\u062A\u0634\u063A\u064A\u0644/\u0625\u064A\u0642\u0627\u0641"
		},
		// 3 volume
		{"Vol", "Vol", "Vol", "\u09AE\u09BE\u09A4\u09CD\u09B0\u09BE", "\u0645\u0633\u062A\u0648\u0649"},
	};

	// Story intro, wrapped in font 0: 0-2 hero bios, 3 closing, 4 opening caption, 5 second paragraph.
	public static final String[][] introLines = {
		// 0 RUSLA
		{
			"Raised on the docks, Rusla learned to fight before she learned to read. Fast and sharp, she "
				+ "wants her streets back.",
			"Criada en los muelles, Rusla aprendi\u00F3 a pelear antes que a leer. R\u00E1pida y astuta, "
				+ "quiere recuperar sus calles.",
			"Criada no porto, Rusla aprendeu a lutar antes de aprender a ler. R\u00E1pida e esperta, quer "
				+ "suas ruas de volta.",
			"\u09AC\u09A8\u09CD\u09A6\u09B0\u09C7 \u09AC\u09A1\u09BC \u09B9\u0993\u09AF\u09BC\u09BE "
				+ "\u09B0\u09C1\u09B8\u09B2\u09BE \u09AA\u09A1\u09BC\u09A4\u09C7 \u09B6\u09C7\u0996\u09BE\u09B0 "
				+ "\u0986\u0997\u09C7\u0987 \u09B2\u09A1\u09BC\u09A4\u09C7 "
				+ "\u09B6\u09BF\u0996\u09C7\u099B\u09C7\u0964 \u09A6\u09CD\u09B0\u09C1\u09A4 \u0986\u09B0 "
				+ "\u099A\u099F\u09AA\u099F\u09C7, \u09B8\u09C7 \u09A4\u09BE\u09B0 "
				+ "\u09B0\u09BE\u09B8\u09CD\u09A4\u09BE \u09AB\u09BF\u09B0\u09C7 \u09AA\u09C7\u09A4\u09C7 "
				+ "\u099A\u09BE\u09AF\u09BC\u0964",
			"\u0646\u0634\u0623\u062A \u0631\u0648\u0633\u0644\u0627 \u0641\u064A "
				+ "\u0627\u0644\u0645\u064A\u0646\u0627\u0621\u060C \u0648\u062A\u0639\u0644\u0645\u062A "
				+ "\u0627\u0644\u0642\u062A\u0627\u0644 \u0642\u0628\u0644 \u0623\u0646 "
				+ "\u062A\u062A\u0639\u0644\u0645 \u0627\u0644\u0642\u0631\u0627\u0621\u0629. "
				+ "\u0633\u0631\u064A\u0639\u0629 \u0648\u0630\u0643\u064A\u0629\u060C "
				+ "\u0648\u062A\u0631\u064A\u062F \u0627\u0633\u062A\u0639\u0627\u062F\u0629 "
				+ "\u0634\u0648\u0627\u0631\u0639\u0647\u0627."
		},
		// 1 ROBERTO
		{
			"A former boxing champion, Roberto ran a small gym until the gang burned it down. Now he hits "
				+ "back, slow but hard.",
			"Excampe\u00F3n de boxeo, Roberto ten\u00EDa un gimnasio hasta que la banda lo quem\u00F3. Ahora "
				+ "devuelve los golpes, lento pero fuerte.",
			"Ex-campe\u00E3o de boxe, Roberto tinha uma academia at\u00E9 a gangue queim\u00E1-la. Agora ele "
				+ "revida, devagar mas com for\u00E7a.",
			"\u09B8\u09BE\u09AC\u09C7\u0995 \u09AC\u0995\u09CD\u09B8\u09BF\u0982 "
				+ "\u099A\u09CD\u09AF\u09BE\u09AE\u09CD\u09AA\u09BF\u09AF\u09BC\u09A8 "
				+ "\u09B0\u09AC\u09BE\u09B0\u09CD\u09A4\u09CB\u09B0 \u099B\u09CB\u099F "
				+ "\u099C\u09BF\u09AE\u099F\u09BE \u0997\u09CD\u09AF\u09BE\u0982 "
				+ "\u09AA\u09C1\u09A1\u09BC\u09BF\u09AF\u09BC\u09C7 "
				+ "\u09A6\u09BF\u09AF\u09BC\u09C7\u099B\u09C7\u0964 \u098F\u0996\u09A8 \u09B8\u09C7 "
				+ "\u09AA\u09BE\u09B2\u09CD\u099F\u09BE \u09AE\u09BE\u09B0\u09AC\u09C7, \u09A7\u09C0\u09B0\u09C7 "
				+ "\u0995\u09BF\u09A8\u09CD\u09A4\u09C1 \u099C\u09CB\u09B0\u09C7\u0964",
			"\u0631\u0648\u0628\u0631\u062A\u0648 \u0628\u0637\u0644 \u0645\u0644\u0627\u0643\u0645\u0629 "
				+ "\u0633\u0627\u0628\u0642\u060C \u0643\u0627\u0646\u062A \u0644\u0647 \u0635\u0627\u0644\u0629 "
				+ "\u0635\u063A\u064A\u0631\u0629 \u062D\u062A\u0649 \u0623\u062D\u0631\u0642\u062A\u0647\u0627 "
				+ "\u0627\u0644\u0639\u0635\u0627\u0628\u0629. \u0627\u0644\u0622\u0646 \u064A\u0631\u062F "
				+ "\u0627\u0644\u0636\u0631\u0628\u0629\u060C \u0628\u0628\u0637\u0621 \u0644\u0643\u0646 "
				+ "\u0628\u0642\u0648\u0629."
		},
		// 2 MAX FIREHEART
		{
			"A young fighter with a hot temper. Max lost his brother to the gang, and he will not rest until "
				+ "its boss falls.",
			"Un joven luchador de genio vivo. Max perdi\u00F3 a su hermano por culpa de la banda y no "
				+ "parar\u00E1 hasta que caiga su jefe.",
			"Um jovem lutador de pavio curto. Max perdeu o irm\u00E3o para a gangue e n\u00E3o vai parar "
				+ "at\u00E9 o chefe dela cair.",
			"\u09AC\u09A6\u09AE\u09C7\u099C\u09BE\u099C\u09BF \u09A4\u09B0\u09C1\u09A3 "
				+ "\u09AF\u09CB\u09A6\u09CD\u09A7\u09BE \u09AE\u09CD\u09AF\u09BE\u0995\u09CD\u09B8 "
				+ "\u0997\u09CD\u09AF\u09BE\u0982\u09AF\u09BC\u09C7\u09B0 \u09B9\u09BE\u09A4\u09C7 "
				+ "\u09AD\u09BE\u0987\u0995\u09C7 \u09B9\u09BE\u09B0\u09BF\u09AF\u09BC\u09C7\u099B\u09C7\u0964 "
				+ "\u09A4\u09BE\u09A6\u09C7\u09B0 \u09AC\u09B8\u09C7\u09B0 \u09AA\u09A4\u09A8 \u09A8\u09BE "
				+ "\u09B9\u0993\u09AF\u09BC\u09BE \u09AA\u09B0\u09CD\u09AF\u09A8\u09CD\u09A4 \u09B8\u09C7 "
				+ "\u09A5\u09BE\u09AE\u09AC\u09C7 \u09A8\u09BE\u0964",
			"\u0645\u0642\u0627\u062A\u0644 \u0634\u0627\u0628 \u0633\u0631\u064A\u0639 "
				+ "\u0627\u0644\u063A\u0636\u0628. \u0641\u0642\u062F \u0645\u0627\u0643\u0633 "
				+ "\u0623\u062E\u0627\u0647 \u0639\u0644\u0649 \u064A\u062F "
				+ "\u0627\u0644\u0639\u0635\u0627\u0628\u0629\u060C \u0648\u0644\u0646 \u064A\u0647\u062F\u0623 "
				+ "\u062D\u062A\u0649 \u064A\u0633\u0642\u0637 \u0632\u0639\u064A\u0645\u0647\u0627."
		},
		// 3 closing
		{
			"Three fighters, three worlds, one boss. Free the docks, the old town and the tower, and take "
				+ "the city back!",
			"Tres luchadores, tres mundos, un jefe. \u00A1Libera los muelles, el casco viejo y la torre, y "
				+ "recupera la ciudad!",
			"Tr\u00EAs lutadores, tr\u00EAs mundos, um chefe. Liberte o porto, a cidade velha e a torre, e "
				+ "retome a cidade!",
			"\u09A4\u09BF\u09A8 \u09AF\u09CB\u09A6\u09CD\u09A7\u09BE, \u09A4\u09BF\u09A8 "
				+ "\u09AC\u09BF\u09B6\u09CD\u09AC, \u098F\u0995 \u09AC\u09B8\u0964 \u09AC\u09A8\u09CD\u09A6\u09B0, "
				+ "\u09AA\u09C1\u09B0\u09A8\u09CB \u09B6\u09B9\u09B0 \u0986\u09B0 "
				+ "\u099F\u09BE\u0993\u09AF\u09BC\u09BE\u09B0 \u09AE\u09C1\u0995\u09CD\u09A4 "
				+ "\u0995\u09B0\u09C1\u09A8, \u09B6\u09B9\u09B0 \u09AB\u09BF\u09B0\u09BF\u09AF\u09BC\u09C7 "
				+ "\u0986\u09A8\u09C1\u09A8!",
			"\u062B\u0644\u0627\u062B\u0629 \u0645\u0642\u0627\u062A\u0644\u064A\u0646\u060C "
				+ "\u062B\u0644\u0627\u062B\u0629 \u0639\u0648\u0627\u0644\u0645\u060C "
				+ "\u0648\u0632\u0639\u064A\u0645 \u0648\u0627\u062D\u062F. \u062D\u0631\u0631 "
				+ "\u0627\u0644\u0645\u064A\u0646\u0627\u0621 \u0648\u0627\u0644\u0645\u062F\u064A\u0646\u0629 "
				+ "\u0627\u0644\u0642\u062F\u064A\u0645\u0629 \u0648\u0627\u0644\u0628\u0631\u062C\u060C "
				+ "\u0648\u0627\u0633\u062A\u0639\u062F \u0627\u0644\u0645\u062F\u064A\u0646\u0629!"
		},
		// 4 opening caption
		{
			"One night, the Wolves gang took over the whole city.",
			"Una noche, la banda de los Lobos tom\u00F3 toda la ciudad.",
			"Certa noite, a gangue dos Lobos tomou a cidade inteira.",
			"\u098F\u0995 \u09B0\u09BE\u09A4\u09C7 \u09A8\u09C7\u0995\u09A1\u09BC\u09C7 "
				+ "\u0997\u09CD\u09AF\u09BE\u0982 \u09AA\u09C1\u09B0\u09CB \u09B6\u09B9\u09B0 \u09A6\u0996\u09B2 "
				+ "\u0995\u09B0\u09C7 \u09A8\u09BF\u09B2\u0964",
			"\u0641\u064A \u0644\u064A\u0644\u0629 \u0648\u0627\u062D\u062F\u0629\u060C "
				+ "\u0627\u0633\u062A\u0648\u0644\u062A \u0639\u0635\u0627\u0628\u0629 "
				+ "\u0627\u0644\u0630\u0626\u0627\u0628 \u0639\u0644\u0649 "
				+ "\u0627\u0644\u0645\u062F\u064A\u0646\u0629 \u0643\u0644\u0647\u0627."
		},
		// 5 second paragraph
		{
			"The police are gone. The streets belong to the gang and its boss. Only three fighters still "
				+ "dare to stand up to them.",
			"La polic\u00EDa ya no est\u00E1. Las calles son de la banda y de su jefe. Solo tres luchadores "
				+ "se atreven a plantarles cara.",
			"A pol\u00EDcia sumiu. As ruas s\u00E3o da gangue e do seu chefe. S\u00F3 tr\u00EAs lutadores "
				+ "ainda t\u00EAm coragem de enfrent\u00E1-los.",
			"\u09AA\u09C1\u09B2\u09BF\u09B6 \u09AA\u09BE\u09B2\u09BF\u09AF\u09BC\u09C7\u099B\u09C7\u0964 "
				+ "\u09B0\u09BE\u09B8\u09CD\u09A4\u09BE\u0998\u09BE\u099F \u098F\u0996\u09A8 "
				+ "\u0997\u09CD\u09AF\u09BE\u0982 \u0986\u09B0 \u09A4\u09BE\u09A6\u09C7\u09B0 "
				+ "\u09AC\u09B8\u09C7\u09B0 \u09B9\u09BE\u09A4\u09C7\u0964 \u09B6\u09C1\u09A7\u09C1 "
				+ "\u09A4\u09BF\u09A8\u099C\u09A8 \u09AF\u09CB\u09A6\u09CD\u09A7\u09BE \u098F\u0996\u09A8\u09CB "
				+ "\u09B0\u09C1\u0996\u09C7 \u09A6\u09BE\u0981\u09A1\u09BC\u09BE\u09A8\u09CB\u09B0 "
				+ "\u09B8\u09BE\u09B9\u09B8 \u09B0\u09BE\u0996\u09C7\u0964",
			"\u0627\u062E\u062A\u0641\u062A \u0627\u0644\u0634\u0631\u0637\u0629. "
				+ "\u0627\u0644\u0634\u0648\u0627\u0631\u0639 \u0627\u0644\u0622\u0646 "
				+ "\u0644\u0644\u0639\u0635\u0627\u0628\u0629 \u0648\u0632\u0639\u064A\u0645\u0647\u0627. "
				+ "\u062B\u0644\u0627\u062B\u0629 \u0645\u0642\u0627\u062A\u0644\u064A\u0646 \u0641\u0642\u0637 "
				+ "\u0645\u0627 \u0632\u0627\u0644\u0648\u0627 \u064A\u062C\u0631\u0624\u0648\u0646 "
				+ "\u0639\u0644\u0649 \u0627\u0644\u0645\u0648\u0627\u062C\u0647\u0629."
		},
	};

	// Saved-game prompt: 0/1 first page rows; 4 caption (wrapped, 64 px) over rows 2/5; 3 unused.
	public static final String[][] promptItems = {
		// 0 continue
		{
			"CONTINUE",
			"CONTINUAR",
			"CONTINUAR",
			"\u099A\u09BE\u09B2\u09BF\u09AF\u09BC\u09C7 \u09AF\u09BE\u09A8",
			"\u0645\u062A\u0627\u0628\u0639\u0629"
		},
		// 1 new game
		{
			"NEW GAME",
			"NUEVO JUEGO",
			"NOVO JOGO",
			"\u09A8\u09A4\u09C1\u09A8 \u0997\u09C7\u09AE",
			"\u0644\u0639\u0628\u0629 \u062C\u062F\u064A\u062F\u0629"
		},
		// 2 yes
		{"YES", "S\u00CD", "SIM", "\u09B9\u09CD\u09AF\u09BE\u0981", "\u0646\u0639\u0645"},
		// 3 unused
		{"BACK", "VOLVER", "VOLTAR", "\u09AB\u09BF\u09B0\u09C7 \u09AF\u09BE\u09A8", "\u0631\u062C\u0648\u0639"},
		// 4 caption
		{
			"New game? Your saved game will be lost.",
			"\u00BFEmpezar de nuevo? Se perder\u00E1 lo guardado.",
			"Come\u00E7ar de novo? O jogo salvo ser\u00E1 perdido.",
			"\u09A8\u09A4\u09C1\u09A8 \u0997\u09C7\u09AE? \u09B8\u09C7\u09AD \u0995\u09B0\u09BE "
				+ "\u0985\u0997\u09CD\u09B0\u0997\u09A4\u09BF \u09AE\u09C1\u099B\u09C7 "
				+ "\u09AF\u09BE\u09AC\u09C7\u0964",
			"\u0628\u062F\u0621 \u0644\u0639\u0628\u0629 \u062C\u062F\u064A\u062F\u0629\u061F "
				+ "\u0633\u064A\u0636\u064A\u0639 \u0627\u0644\u062A\u0642\u062F\u0645 "
				+ "\u0627\u0644\u0645\u062D\u0641\u0648\u0638."
		},
		// 5 no
		{"NO", "NO", "N\u00C3O", "\u09A8\u09BE", "\u0644\u0627"},
	};

	// Hero select: 0 heading (languages 1/2 split after char 11), 1-3 stat labels at x 67, 4-6 hero
	// names.
	public static final String[][] heroTexts = {
		// 0 heading
		{
			"CHOOSE YOUR HERO",
			"ELIGE A TU H\u00C9ROE",
			"ESCOLHA UM HER\u00D3I",
			"\u09A8\u09BE\u09AF\u09BC\u0995 \u09AC\u09C7\u099B\u09C7 \u09A8\u09BF\u09A8",
			"\u0627\u062E\u062A\u0631 \u0628\u0637\u0644\u0643"
		},
		// 1 stat 1
		{"Power", "Fuerza", "For\u00E7a", "\u09B6\u0995\u09CD\u09A4\u09BF", "\u0627\u0644\u0642\u0648\u0629"},
		// 2 stat 2
		{"Speed", "Velocidad", "Velocidade", "\u0997\u09A4\u09BF", "\u0627\u0644\u0633\u0631\u0639\u0629"},
		// 3 stat 3
		{
			"Defense",
			"Defensa",
			"Defesa",
			"\u09AA\u09CD\u09B0\u09A4\u09BF\u09B0\u0995\u09CD\u09B7\u09BE",
			"\u0627\u0644\u062F\u0641\u0627\u0639"
		},
		// 4 hero 1
		{"RUSLA", "RUSLA", "RUSLA", "RUSLA", "RUSLA"},
		// 5 hero 2
		{"ROBERTO", "ROBERTO", "ROBERTO", "ROBERTO", "ROBERTO"},
		// 6 hero 3
		{"MAX FIREHEART", "MAX FIREHEART", "MAX FIREHEART", "MAX FIREHEART", "MAX FIREHEART"},
	};

	// Pause menu rows, x 42, fonts 1/2.
	public static final String[][] pauseItems = {
		// 0 resume
		{
			"RESUME",
			"REANUDAR",
			"CONTINUAR",
			"\u099A\u09BE\u09B2\u09BF\u09AF\u09BC\u09C7 \u09AF\u09BE\u09A8",
			"\u0645\u062A\u0627\u0628\u0639\u0629"
		},
		// 1 sound
		{"SOUND", "SONIDO", "SOM", "\u09B6\u09AC\u09CD\u09A6", "\u0627\u0644\u0635\u0648\u062A"},
		// 2 quit
		{"QUIT", "SALIR", "SAIR", "\u09AC\u09C7\u09B0 \u09B9\u09A8", "\u062E\u0631\u0648\u062C"},
	};

	// Quit-the-level question (font 0) and its answers (fonts 1/2).
	public static final String[][] quitItems = {
		// 0 question
		{
			"Quit to menu?",
			"\u00BFVolver al men\u00FA?",
			"Voltar ao menu?",
			"\u09AE\u09C7\u09A8\u09C1\u09A4\u09C7 \u09AB\u09BF\u09B0\u09AC\u09C7\u09A8?",
			"\u0627\u0644\u0639\u0648\u062F\u0629 \u0625\u0644\u0649 "
				+ "\u0627\u0644\u0642\u0627\u0626\u0645\u0629\u061F"
		},
		// 1 yes
		{"YES", "S\u00CD", "SIM", "\u09B9\u09CD\u09AF\u09BE\u0981", "\u0646\u0639\u0645"},
		// 2 no
		{"NO", "NO", "N\u00C3O", "\u09A8\u09BE", "\u0644\u0627"},
	};

	// After game over: 2 question (font 0), 3/4 answers (fonts 1/2); 0/1 unused.
	public static final String[][] continueItems = {
		// 0 unused
		{"YES", "S\u00CD", "SIM", "\u09B9\u09CD\u09AF\u09BE\u0981", "\u0646\u0639\u0645"},
		// 1 unused
		{"NO", "NO", "N\u00C3O", "\u09A8\u09BE", "\u0644\u0627"},
		// 2 question
		{
			"Continue?",
			"\u00BFContinuar?",
			"Continuar?",
			"\u099A\u09BE\u09B2\u09BF\u09AF\u09BC\u09C7 \u09AF\u09BE\u09AC\u09C7\u09A8?",
			"\u0647\u0644 \u062A\u0631\u064A\u062F \u0627\u0644\u0645\u062A\u0627\u0628\u0639\u0629\u061F"
		},
		// 3 retry
		{
			"RETRY",
			"REINTENTAR",
			"REPETIR",
			"\u0986\u09AC\u09BE\u09B0 \u0996\u09C7\u09B2\u09C1\u09A8",
			"\u0625\u0639\u0627\u062F\u0629 \u0627\u0644\u0645\u062D\u0627\u0648\u0644\u0629"
		},
		// 4 main menu
		{
			"MAIN MENU",
			"MEN\u00DA",
			"MENU",
			"\u09AE\u09C2\u09B2 \u09AE\u09C7\u09A8\u09C1",
			"\u0627\u0644\u0642\u0627\u0626\u0645\u0629 \u0627\u0644\u0631\u0626\u064A\u0633\u064A\u0629"
		},
	};

	// Endings, scrolled in font 0: 0 RUSLA (hero 1), 1 MAX FIREHEART (hero 3), 2 ROBERTO (hero 2).
	public static final String[][] endingTexts = {
		// 0 RUSLA
		{
			"With the boss beaten, the gang falls apart. At dawn Rusla walks back to the docks. Ships come "
				+ "in again, the market opens and people smile. She never wanted to be a hero, but the city will "
				+ "not forget her name. Thanks for playing!",
			"Con el jefe vencido, la banda se deshace. Al amanecer, Rusla vuelve a los muelles. Los barcos "
				+ "llegan otra vez, el mercado abre y la gente sonr\u00EDe. Nunca quiso ser una hero\u00EDna, pero "
				+ "la ciudad no olvidar\u00E1 su nombre. \u00A1Gracias por jugar!",
			"Com o chefe derrotado, a gangue se desfaz. Ao amanhecer, Rusla volta ao porto. Os navios chegam "
				+ "de novo, o mercado abre e as pessoas sorriem. Ela nunca quis ser hero\u00EDna, mas a cidade "
				+ "n\u00E3o vai esquecer seu nome. Obrigado por jogar!",
			"\u09AC\u09B8 \u09B9\u09C7\u09B0\u09C7 \u09AF\u09C7\u09A4\u09C7\u0987 "
				+ "\u0997\u09CD\u09AF\u09BE\u0982 \u09AD\u09C7\u0999\u09C7 \u09AA\u09A1\u09BC\u09C7\u0964 "
				+ "\u09AD\u09CB\u09B0\u09AC\u09C7\u09B2\u09BE \u09B0\u09C1\u09B8\u09B2\u09BE "
				+ "\u09B9\u09C7\u0981\u099F\u09C7 \u09AC\u09A8\u09CD\u09A6\u09B0\u09C7 "
				+ "\u09AB\u09C7\u09B0\u09C7\u0964 \u099C\u09BE\u09B9\u09BE\u099C \u0986\u09AC\u09BE\u09B0 "
				+ "\u09AD\u09BF\u09A1\u09BC\u099B\u09C7, \u09AC\u09BE\u099C\u09BE\u09B0 "
				+ "\u0996\u09C1\u09B2\u099B\u09C7, \u09AE\u09BE\u09A8\u09C1\u09B7 "
				+ "\u09B9\u09BE\u09B8\u099B\u09C7\u0964 \u09B8\u09C7 \u0995\u0996\u09A8\u09CB "
				+ "\u09A8\u09BE\u09AF\u09BC\u0995 \u09B9\u09A4\u09C7 \u099A\u09BE\u09AF\u09BC\u09A8\u09BF, "
				+ "\u0995\u09BF\u09A8\u09CD\u09A4\u09C1 \u09B6\u09B9\u09B0 \u09A4\u09BE\u09B0 \u09A8\u09BE\u09AE "
				+ "\u09AD\u09C1\u09B2\u09AC\u09C7 \u09A8\u09BE\u0964 \u0996\u09C7\u09B2\u09BE\u09B0 "
				+ "\u099C\u09A8\u09CD\u09AF \u09A7\u09A8\u09CD\u09AF\u09AC\u09BE\u09A6!",
			"\u0628\u0639\u062F \u0647\u0632\u064A\u0645\u0629 \u0627\u0644\u0632\u0639\u064A\u0645\u060C "
				+ "\u062A\u062A\u0641\u0643\u0643 \u0627\u0644\u0639\u0635\u0627\u0628\u0629. \u0645\u0639 "
				+ "\u0627\u0644\u0641\u062C\u0631 \u062A\u0639\u0648\u062F \u0631\u0648\u0633\u0644\u0627 "
				+ "\u0625\u0644\u0649 \u0627\u0644\u0645\u064A\u0646\u0627\u0621. \u0627\u0644\u0633\u0641\u0646 "
				+ "\u062A\u0631\u0633\u0648 \u0645\u0646 \u062C\u062F\u064A\u062F\u060C "
				+ "\u0648\u0627\u0644\u0633\u0648\u0642 \u064A\u0641\u062A\u062D\u060C "
				+ "\u0648\u0627\u0644\u0646\u0627\u0633 \u064A\u0628\u062A\u0633\u0645\u0648\u0646. \u0644\u0645 "
				+ "\u062A\u0631\u062F \u064A\u0648\u0645\u0627 \u0623\u0646 \u062A\u0643\u0648\u0646 "
				+ "\u0628\u0637\u0644\u0629\u060C \u0644\u0643\u0646 \u0627\u0644\u0645\u062F\u064A\u0646\u0629 "
				+ "\u0644\u0646 \u062A\u0646\u0633\u0649 \u0627\u0633\u0645\u0647\u0627. \u0634\u0643\u0631\u0627 "
				+ "\u0639\u0644\u0649 \u0627\u0644\u0644\u0639\u0628!"
		},
		// 1 MAX FIREHEART
		{
			"The boss is beaten and the gang is gone. Max stands on the roof of the tower and watches the "
				+ "sun rise. His brother can rest now. The fire in his heart is calm at last, but if the city ever "
				+ "needs him again, he will be there. Thanks for playing!",
			"El jefe ha ca\u00EDdo y la banda ya no existe. Desde el tejado de la torre, Max mira salir el "
				+ "sol. Su hermano ya puede descansar. El fuego de su coraz\u00F3n por fin se calma, pero si la "
				+ "ciudad lo necesita otra vez, all\u00ED estar\u00E1. \u00A1Gracias por jugar!",
			"O chefe caiu e a gangue acabou. No telhado da torre, Max v\u00EA o sol nascer. Seu irm\u00E3o "
				+ "pode descansar agora. O fogo em seu cora\u00E7\u00E3o enfim se acalma, mas se a cidade precisar "
				+ "dele de novo, ele estar\u00E1 l\u00E1. Obrigado por jogar!",
			"\u09AC\u09B8 \u09B9\u09C7\u09B0\u09C7\u099B\u09C7, \u0997\u09CD\u09AF\u09BE\u0982 "
				+ "\u09B6\u09C7\u09B7\u0964 \u099F\u09BE\u0993\u09AF\u09BC\u09BE\u09B0\u09C7\u09B0 "
				+ "\u099B\u09BE\u09A6\u09C7 \u09A6\u09BE\u0981\u09A1\u09BC\u09BF\u09AF\u09BC\u09C7 "
				+ "\u09AE\u09CD\u09AF\u09BE\u0995\u09CD\u09B8 "
				+ "\u09B8\u09C2\u09B0\u09CD\u09AF\u09CB\u09A6\u09AF\u09BC \u09A6\u09C7\u0996\u09C7\u0964 "
				+ "\u09A4\u09BE\u09B0 \u09AD\u09BE\u0987 \u098F\u0996\u09A8 "
				+ "\u09B6\u09BE\u09A8\u09CD\u09A4\u09BF\u09A4\u09C7 \u09AC\u09BF\u09B6\u09CD\u09B0\u09BE\u09AE "
				+ "\u09A8\u09BF\u09A4\u09C7 \u09AA\u09BE\u09B0\u09AC\u09C7\u0964 \u09A4\u09BE\u09B0 "
				+ "\u09AC\u09C1\u0995\u09C7\u09B0 \u0986\u0997\u09C1\u09A8 \u0985\u09AC\u09B6\u09C7\u09B7\u09C7 "
				+ "\u09B6\u09BE\u09A8\u09CD\u09A4, \u09A4\u09AC\u09C7 \u09B6\u09B9\u09B0\u09C7\u09B0 "
				+ "\u0986\u09AC\u09BE\u09B0 \u09A6\u09B0\u0995\u09BE\u09B0 \u09B9\u09B2\u09C7 \u09B8\u09C7 "
				+ "\u09A0\u09BF\u0995\u0987 \u09B9\u09BE\u099C\u09BF\u09B0 \u09B9\u09AC\u09C7\u0964 "
				+ "\u0996\u09C7\u09B2\u09BE\u09B0 \u099C\u09A8\u09CD\u09AF "
				+ "\u09A7\u09A8\u09CD\u09AF\u09AC\u09BE\u09A6!",
			"\u0633\u0642\u0637 \u0627\u0644\u0632\u0639\u064A\u0645 \u0648\u0627\u0646\u062A\u0647\u062A "
				+ "\u0627\u0644\u0639\u0635\u0627\u0628\u0629. \u064A\u0642\u0641 \u0645\u0627\u0643\u0633 "
				+ "\u0639\u0644\u0649 \u0633\u0637\u062D \u0627\u0644\u0628\u0631\u062C "
				+ "\u0648\u064A\u0634\u0627\u0647\u062F \u0634\u0631\u0648\u0642 \u0627\u0644\u0634\u0645\u0633. "
				+ "\u064A\u0633\u062A\u0637\u064A\u0639 \u0623\u062E\u0648\u0647 \u0623\u0646 "
				+ "\u064A\u0631\u0642\u062F \u0628\u0633\u0644\u0627\u0645 \u0627\u0644\u0622\u0646. "
				+ "\u0647\u062F\u0623\u062A \u0627\u0644\u0646\u0627\u0631 \u0641\u064A \u0642\u0644\u0628\u0647 "
				+ "\u0623\u062E\u064A\u0631\u0627\u060C \u0644\u0643\u0646\u0647 \u0633\u064A\u0639\u0648\u062F "
				+ "\u0625\u0646 \u0627\u062D\u062A\u0627\u062C\u062A\u0647 "
				+ "\u0627\u0644\u0645\u062F\u064A\u0646\u0629 \u0645\u0631\u0629 \u0623\u062E\u0631\u0649. "
				+ "\u0634\u0643\u0631\u0627 \u0639\u0644\u0649 \u0627\u0644\u0644\u0639\u0628!"
		},
		// 2 ROBERTO
		{
			"The boss lies on the floor of his tower. Roberto takes off his gloves. With the money the gang "
				+ "stole, the city rebuilds his gym, and soon it is full of kids who want to learn to fight for "
				+ "what is right. Thanks for playing!",
			"El jefe yace en el suelo de su torre. Roberto se quita los guantes. Con el dinero que rob\u00F3 "
				+ "la banda, la ciudad reconstruye su gimnasio, que pronto se llena de chicos que quieren aprender "
				+ "a luchar por lo justo. \u00A1Gracias por jugar!",
			"O chefe est\u00E1 ca\u00EDdo no ch\u00E3o da sua torre. Roberto tira as luvas. Com o dinheiro "
				+ "que a gangue roubou, a cidade reconstr\u00F3i sua academia, que logo se enche de jovens "
				+ "querendo aprender a lutar pelo que \u00E9 certo. Obrigado por jogar!",
			"\u09AC\u09B8 \u09A4\u09BE\u09B0 \u099F\u09BE\u0993\u09AF\u09BC\u09BE\u09B0\u09C7\u09B0 "
				+ "\u09AE\u09C7\u099D\u09C7\u09A4\u09C7 \u09AA\u09A1\u09BC\u09C7 \u0986\u099B\u09C7\u0964 "
				+ "\u09B0\u09AC\u09BE\u09B0\u09CD\u09A4\u09CB \u0997\u09CD\u09B2\u09BE\u09AD\u09B8 "
				+ "\u0996\u09C1\u09B2\u09C7 \u09AB\u09C7\u09B2\u09C7\u0964 "
				+ "\u0997\u09CD\u09AF\u09BE\u0982\u09AF\u09BC\u09C7\u09B0 \u099A\u09C1\u09B0\u09BF "
				+ "\u0995\u09B0\u09BE \u099F\u09BE\u0995\u09BE\u09AF\u09BC \u09B6\u09B9\u09B0 \u09A4\u09BE\u09B0 "
				+ "\u099C\u09BF\u09AE \u0986\u09AC\u09BE\u09B0 \u0997\u09A1\u09BC\u09C7 \u09A6\u09C7\u09AF\u09BC, "
				+ "\u0986\u09B0 \u09B6\u09BF\u0997\u0997\u09BF\u09B0\u0987 \u09B8\u09C7\u099F\u09BE "
				+ "\u09AD\u09B0\u09C7 \u09AF\u09BE\u09AF\u09BC \u098F\u09AE\u09A8 "
				+ "\u099B\u09C7\u09B2\u09C7\u09AE\u09C7\u09AF\u09BC\u09C7\u09A4\u09C7, \u09AF\u09BE\u09B0\u09BE "
				+ "\u09A8\u09CD\u09AF\u09BE\u09AF\u09BC\u09C7\u09B0 \u099C\u09A8\u09CD\u09AF "
				+ "\u09B2\u09A1\u09BC\u09A4\u09C7 \u09B6\u09BF\u0996\u09A4\u09C7 \u099A\u09BE\u09AF\u09BC\u0964 "
				+ "\u0996\u09C7\u09B2\u09BE\u09B0 \u099C\u09A8\u09CD\u09AF "
				+ "\u09A7\u09A8\u09CD\u09AF\u09AC\u09BE\u09A6!",
			"\u064A\u0633\u0642\u0637 \u0627\u0644\u0632\u0639\u064A\u0645 \u0639\u0644\u0649 "
				+ "\u0623\u0631\u0636 \u0628\u0631\u062C\u0647. \u064A\u062E\u0644\u0639 "
				+ "\u0631\u0648\u0628\u0631\u062A\u0648 \u0642\u0641\u0627\u0632\u064A\u0647. "
				+ "\u0628\u0627\u0644\u0645\u0627\u0644 \u0627\u0644\u0630\u064A \u0633\u0631\u0642\u062A\u0647 "
				+ "\u0627\u0644\u0639\u0635\u0627\u0628\u0629 \u062A\u0639\u064A\u062F "
				+ "\u0627\u0644\u0645\u062F\u064A\u0646\u0629 \u0628\u0646\u0627\u0621 "
				+ "\u0635\u0627\u0644\u062A\u0647\u060C \u0648\u0633\u0631\u0639\u0627\u0646 \u0645\u0627 "
				+ "\u062A\u0645\u062A\u0644\u0626 \u0628\u0634\u0628\u0627\u0628 "
				+ "\u064A\u0631\u064A\u062F\u0648\u0646 \u062A\u0639\u0644\u0645 "
				+ "\u0627\u0644\u0642\u062A\u0627\u0644 \u0645\u0646 \u0623\u062C\u0644 \u0627\u0644\u062D\u0642. "
				+ "\u0634\u0643\u0631\u0627 \u0639\u0644\u0649 \u0627\u0644\u0644\u0639\u0628!"
		},
	};

	// Results labels, font 2, centred.
	public static final String[][] resultLabels = {
		// 0 max combo
		{
			"MAX COMBO",
			"COMBO M\u00C1XIMO",
			"COMBO M\u00C1XIMO",
			"\u09B8\u09B0\u09CD\u09AC\u09CB\u099A\u09CD\u099A \u0995\u09AE\u09CD\u09AC\u09CB",
			"\u0623\u0642\u0635\u0649 \u0643\u0648\u0645\u0628\u0648"
		},
		// 1 time
		{"TIME", "TIEMPO", "TEMPO", "\u09B8\u09AE\u09AF\u09BC", "\u0627\u0644\u0648\u0642\u062A"},
		// 2 hits taken
		{
			"HITS TAKEN",
			"GOLPES SUFRIDOS",
			"GOLPES SOFRIDOS",
			"\u09AA\u09BE\u0993\u09AF\u09BC\u09BE \u0986\u0998\u09BE\u09A4",
			"\u0627\u0644\u0636\u0631\u0628\u0627\u062A \u0627\u0644\u0645\u062A\u0644\u0642\u0627\u0629"
		},
		// 3 rank
		{"RANK", "NOTA", "NOTA", "\u0997\u09CD\u09B0\u09C7\u09A1", "\u0627\u0644\u062A\u0642\u062F\u064A\u0631"},
	};

	// Stage end and world titles: 0/1 clear messages (font 1), 2/10 continue prompts (font 0), 3-5
	// world headings (font 1), 6-8 world names (font 0), 9 stage label (a number follows).
	public static final String[][] endTexts = {
		// 0 stage clear
		{
			"STAGE CLEAR!",
			"\u00A1FASE SUPERADA!",
			"FASE CONCLU\u00CDDA!",
			"\u09AA\u09B0\u09CD\u09AF\u09BE\u09AF\u09BC \u09B6\u09C7\u09B7!",
			"\u0627\u0643\u062A\u0645\u0644\u062A \u0627\u0644\u0645\u0631\u062D\u0644\u0629!"
		},
		// 1 world clear
		{
			"WORLD CLEAR!",
			"\u00A1MUNDO VENCIDO!",
			"MUNDO VENCIDO!",
			"\u09AC\u09BF\u09B6\u09CD\u09AC \u099C\u09AF\u09BC!",
			"\u0627\u0643\u062A\u0645\u0644 \u0627\u0644\u0639\u0627\u0644\u0645!"
		},
		// 2 continue, keys
		{
			"PRESS FIRE TO GO ON",
			"PULSA FUEGO Y SIGUE",
			"APERTE FOGO E SIGA",
			"\u098F\u0997\u09CB\u09A4\u09C7 \u09AB\u09BE\u09AF\u09BC\u09BE\u09B0 "
				+ "\u099A\u09BE\u09AA\u09C1\u09A8",
			"\u0627\u0636\u063A\u0637 \u0627\u0644\u0625\u0637\u0644\u0627\u0642 "
				+ "\u0644\u0644\u0645\u062A\u0627\u0628\u0639\u0629"
		},
		// 3 world 1
		{
			"WORLD 1",
			"MUNDO 1",
			"MUNDO 1",
			"\u09AC\u09BF\u09B6\u09CD\u09AC 1",
			"\u0627\u0644\u0639\u0627\u0644\u0645 1"
		},
		// 4 world 2
		{
			"WORLD 2",
			"MUNDO 2",
			"MUNDO 2",
			"\u09AC\u09BF\u09B6\u09CD\u09AC 2",
			"\u0627\u0644\u0639\u0627\u0644\u0645 2"
		},
		// 5 world 3
		{
			"WORLD 3",
			"MUNDO 3",
			"MUNDO 3",
			"\u09AC\u09BF\u09B6\u09CD\u09AC 3",
			"\u0627\u0644\u0639\u0627\u0644\u0645 3"
		},
		// 6 world 1 name
		{
			"THE DOCKS",
			"LOS MUELLES",
			"O PORTO",
			"\u09AC\u09A8\u09CD\u09A6\u09B0",
			"\u0627\u0644\u0645\u064A\u0646\u0627\u0621"
		},
		// 7 world 2 name
		{
			"THE OLD TOWN",
			"EL CASCO VIEJO",
			"A CIDADE VELHA",
			"\u09AA\u09C1\u09B0\u09A8\u09CB \u09B6\u09B9\u09B0",
			"\u0627\u0644\u0645\u062F\u064A\u0646\u0629 \u0627\u0644\u0642\u062F\u064A\u0645\u0629"
		},
		// 8 world 3 name
		{
			"THE TOWER",
			"LA TORRE",
			"A TORRE",
			"\u099F\u09BE\u0993\u09AF\u09BC\u09BE\u09B0",
			"\u0627\u0644\u0628\u0631\u062C"
		},
		// 9 stage label
		{
			"STAGE ",
			"FASE ",
			"FASE ",
			"\u09AA\u09B0\u09CD\u09AF\u09BE\u09AF\u09BC ",
			"\u0627\u0644\u0645\u0631\u062D\u0644\u0629 "
		},
		// 10 continue, touch
		{
			"TOUCH TO GO ON",
			"TOCA PARA SEGUIR",
			"TOQUE PARA SEGUIR",
			"\u098F\u0997\u09CB\u09A4\u09C7 \u09B8\u09CD\u09AA\u09B0\u09CD\u09B6 \u0995\u09B0\u09C1\u09A8",
			"\u0627\u0644\u0645\u0633 \u0644\u0644\u0645\u062A\u0627\u0628\u0639\u0629"
		},
	};

	// Start-up banner: 0 keys, 1 touch.
	public static final String[][] banners = {
		// 0 keys
		{
			"PRESS A KEY",
			"PULSA UNA TECLA",
			"APERTE UMA TECLA",
			"\u09AF\u09C7\u0995\u09CB\u09A8\u09CB \u09AC\u09CB\u09A4\u09BE\u09AE "
				+ "\u099A\u09BE\u09AA\u09C1\u09A8",
			"\u0627\u0636\u063A\u0637 \u0623\u064A \u0632\u0631"
		},
		// 1 touch
		{
			"TOUCH THE SCREEN",
			"TOCA LA PANTALLA",
			"TOQUE NA TELA",
			"\u09B8\u09CD\u0995\u09CD\u09B0\u09BF\u09A8 \u09B8\u09CD\u09AA\u09B0\u09CD\u09B6 "
				+ "\u0995\u09B0\u09C1\u09A8",
			"\u0627\u0644\u0645\u0633 \u0627\u0644\u0634\u0627\u0634\u0629"
		},
	};

	// Game over (font 1) and its key prompt (font 0).
	public static final String[][] gameOverTexts = {
		// 0 game over
		{
			"GAME OVER",
			"FIN DEL JUEGO",
			"FIM DE JOGO",
			"\u0996\u09C7\u09B2\u09BE \u09B6\u09C7\u09B7",
			"\u0627\u0646\u062A\u0647\u062A \u0627\u0644\u0644\u0639\u0628\u0629"
		},
		// 1 prompt, keys
		{
			"PRESS FIRE",
			"PULSA FUEGO",
			"APERTE FOGO",
			"\u09AB\u09BE\u09AF\u09BC\u09BE\u09B0 \u099A\u09BE\u09AA\u09C1\u09A8",
			"\u0627\u0636\u063A\u0637 \u0627\u0644\u0625\u0637\u0644\u0627\u0642"
		},
	};

	// Combo HUD: 0 label (COMBO font), 1 bigger label (COMBO2/COMBO3), 2 message at combo 20, 3
	// message at combo 40 (font 0).
	public static final String[][] streakTexts = {
		// 0 combo
		{"COMBO", "COMBO", "COMBO", "\u0995\u09AE\u09CD\u09AC\u09CB", "\u0643\u0648\u0645\u0628\u0648"},
		// 1 super combo
		{"SUPER", "SUPER", "SUPER", "\u09B8\u09C1\u09AA\u09BE\u09B0", "\u0633\u0648\u0628\u0631"},
		// 2 power up
		{
			"Power up!",
			"\u00A1M\u00E1s fuerza!",
			"Mais for\u00E7a!",
			"\u09B6\u0995\u09CD\u09A4\u09BF \u09AC\u09BE\u09A1\u09BC\u09B2!",
			"\u0642\u0648\u0629 \u0625\u0636\u0627\u0641\u064A\u0629!"
		},
		// 3 health regen
		{
			"Health regen!",
			"\u00A1Recuperas vida!",
			"Recuperando vida!",
			"\u099C\u09C0\u09AC\u09A8 \u09AB\u09BF\u09B0\u099B\u09C7!",
			"\u0627\u0633\u062A\u0639\u0627\u062F\u0629 \u0627\u0644\u0635\u062D\u0629!"
		},
	};

	// Language list, indexed by list position; each name is written in its own language.
	public static final String[] languageNames = {
		"ENGLISH",
		"ESPA\u00D1OL",
		"PORTUGU\u00CAS",
		"\u09AC\u09BE\u0982\u09B2\u09BE",
		"\u0627\u0644\u0639\u0631\u0628\u064A\u0629"
	};
}
