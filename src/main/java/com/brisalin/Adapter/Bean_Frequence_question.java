/*
 * Holds one question-and-answer text pair, set by the constructor and read through getters.
 */
package com.brisalin.Adapter;

public class Bean_Frequence_question {

	/**
	 * Package-private with no setters, so only same-package code can change these after
	 * construction.
	 */
	String question;
	String answer;

	public Bean_Frequence_question(String question, String answer) {
		this.question = question;
		this.answer = answer;
	}

	public String getQuestion() {
		return question;
	}

	public String getAnswer() {
		return answer;
	}
}
