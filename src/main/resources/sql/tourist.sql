-- 景区自助售票机数据库 (MariaDB/MySQL), 可重复加载:
--   mysql -h127.0.0.1 -uroot -e "CREATE DATABASE IF NOT EXISTS tourist DEFAULT CHARACTER SET utf8mb4"
--   mysql -h127.0.0.1 -uroot tourist < src/main/resources/sql/tourist.sql

-- 票型
CREATE TABLE IF NOT EXISTS TicketInfo (
	TicketId INT AUTO_INCREMENT PRIMARY KEY,
	TicketName VARCHAR(50) NOT NULL UNIQUE,
	TicketPrice DECIMAL(10,2) NOT NULL
) DEFAULT CHARSET=utf8mb4;

INSERT IGNORE INTO TicketInfo (TicketName, TicketPrice) VALUES ('成人票', 100.00), ('儿童票', 50.00), ('老人票', 60.00);

-- 售出门票, 一张一行
CREATE TABLE IF NOT EXISTS TicketSale (
	BarCode VARCHAR(30) PRIMARY KEY,
	TicketName VARCHAR(50) NOT NULL,
	TicketPrice DECIMAL(10,2) NOT NULL,
	PayType VARCHAR(20) NOT NULL,
	ManNum INT NOT NULL,
	SaleTime DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP
) DEFAULT CHARSET=utf8mb4;

-- basic/test/StartMain 的测试用户
CREATE TABLE IF NOT EXISTS UserInfo (
	UserId INT AUTO_INCREMENT PRIMARY KEY,
	UserName VARCHAR(50) NOT NULL,
	UserPwd VARCHAR(50) NOT NULL
) DEFAULT CHARSET=utf8mb4;

DROP PROCEDURE IF EXISTS GetTicketInfo;
DROP PROCEDURE IF EXISTS SaveATMData;
DROP PROCEDURE IF EXISTS p_Insert_User;
DROP PROCEDURE IF EXISTS p_Select_User;
DROP PROCEDURE IF EXISTS p_Select_UserCount;

DELIMITER //

CREATE PROCEDURE GetTicketInfo()
BEGIN
	SELECT TicketName, TicketPrice FROM TicketInfo ORDER BY TicketId;
END //

-- 各参数为逗号分隔的列表, 每张票一项; 全部写入返回 1, 否则回滚返回 0
CREATE PROCEDURE SaveATMData(IN BarCodeNo TEXT, IN TicketName TEXT, IN TicketPrice TEXT,
		IN PayType VARCHAR(20), IN ManNum TEXT, OUT Result INT)
BEGIN
	DECLARE i INT DEFAULT 1;
	DECLARE n INT DEFAULT LENGTH(BarCodeNo) - LENGTH(REPLACE(BarCodeNo, ',', '')) + 1;
	DECLARE EXIT HANDLER FOR SQLEXCEPTION
	BEGIN
		ROLLBACK;
		SET Result = 0;
	END;
	START TRANSACTION;
	WHILE i <= n DO
		INSERT INTO TicketSale (BarCode, TicketName, TicketPrice, PayType, ManNum) VALUES (
			SUBSTRING_INDEX(SUBSTRING_INDEX(BarCodeNo, ',', i), ',', -1),
			SUBSTRING_INDEX(SUBSTRING_INDEX(TicketName, ',', i), ',', -1),
			SUBSTRING_INDEX(SUBSTRING_INDEX(TicketPrice, ',', i), ',', -1),
			PayType,
			SUBSTRING_INDEX(SUBSTRING_INDEX(ManNum, ',', i), ',', -1));
		SET i = i + 1;
	END WHILE;
	COMMIT;
	SET Result = 1;
END //

CREATE PROCEDURE p_Insert_User(IN pName VARCHAR(50), IN pPwd VARCHAR(50))
BEGIN
	INSERT INTO UserInfo (UserName, UserPwd) VALUES (pName, pPwd);
END //

CREATE PROCEDURE p_Select_User()
BEGIN
	SELECT UserName, UserPwd, UserId FROM UserInfo ORDER BY UserId;
END //

CREATE PROCEDURE p_Select_UserCount(IN pName VARCHAR(50), OUT pCount INT)
BEGIN
	SELECT COUNT(*) INTO pCount FROM UserInfo WHERE UserName = pName;
END //

DELIMITER ;
